/*
 * Device token with its checksum, kept as JSON by SettingsStore.
 */
package live.cupcake.android.netwa.core.user.domain.model

import androidx.annotation.Keep

@Keep
data class User(val identifierForVendor: String, val checksum: String)
