/*
 * Fetches the subscription from the remote API and maps the response to the domain Subscription
 * through the converter.
 */
package live.cupcake.android.netwa.core.subscription.gateway

import live.cupcake.android.netwa.core.subscription.domain.contract.SubscriptionGateway
import live.cupcake.android.netwa.core.subscription.domain.model.Subscription
import live.cupcake.android.netwa.core.subscription.gateway.api.SubscriptionApi

internal class SubscriptionRemoteGateway(
    private val api: SubscriptionApi,
    private val converter: SubscriptionConverter
) : SubscriptionGateway {

    /**
     * The params go to the API unchanged; errors from the call or from the conversion reach the
     * caller.
     */
    override suspend fun getSubscription(params: Map<String, String>): Subscription {
        val response = api.fetchSubscription(params)
        return converter.convert(response)
    }
}
