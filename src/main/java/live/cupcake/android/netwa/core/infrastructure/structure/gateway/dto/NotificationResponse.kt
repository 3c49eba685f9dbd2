/*
 * Server notification text read by Gson; title and message may each be null.
 */
package live.cupcake.android.netwa.core.infrastructure.structure.gateway.dto

import androidx.annotation.Keep

@Keep
class NotificationResponse {
	var title: String? = null
	var message: String? = null
}
