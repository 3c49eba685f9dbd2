/*
 * Fetches the products that may be offered for the given request fields.
 */
package live.cupcake.android.netwa.core.subscription.domain.contract

import live.cupcake.android.netwa.core.subscription.domain.model.Subscription

interface SubscriptionGateway {
    suspend fun getSubscription(params: Map<String, String>): Subscription
}
