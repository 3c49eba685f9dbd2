/*
 * Kinds of error alert; @Keep stops code shrinking from renaming the constants.
 */
package live.cupcake.android.netwa.core.exception.domain.model

import androidx.annotation.Keep

@Keep
enum class AlertType {
    OTHER,
    NOTIFICATION,
    NETWA
}
