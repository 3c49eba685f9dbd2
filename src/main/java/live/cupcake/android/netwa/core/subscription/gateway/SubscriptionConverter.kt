/*
 * Turns the subscription answer into a Subscription; a missing products list becomes an empty
 * list, never null.
 */
package live.cupcake.android.netwa.core.subscription.gateway

import live.cupcake.android.netwa.core.subscription.domain.model.Subscription
import live.cupcake.android.netwa.core.subscription.gateway.dto.SubscriptionResponse

class SubscriptionConverter {
    fun convert(response: SubscriptionResponse): Subscription = Subscription(response.products.orEmpty())
}
