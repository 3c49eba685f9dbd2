/*
 * Notification part of an API error body: texts, an action code, and a link button.
 */
package live.cupcake.android.netwa.core.exception.domain.model

import androidx.annotation.Keep

@Keep
data class ErrorNotification(
    val title: String,
    val message: String,
    val actionType: Int,
    val dismissText: String,
    val urlButtonText: String,
    val url: String,
)
