/*
 * Subscription answer read by Gson; products stays null when the JSON lacks it.
 */
package live.cupcake.android.netwa.core.subscription.gateway.dto

import androidx.annotation.Keep
import live.cupcake.android.netwa.core.infrastructure.structure.gateway.dto.BaseResponse

@Keep
class SubscriptionResponse : BaseResponse() {
	var products: List<String>? = null
}
