/*
 * Retrofit declaration of the subscription endpoint: a form-encoded POST that sends each map entry
 * as a field and decodes the body into SubscriptionResponse.
 */
package live.cupcake.android.netwa.core.subscription.gateway.api

import live.cupcake.android.netwa.core.subscription.gateway.dto.SubscriptionResponse
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

internal interface SubscriptionApi {

    @FormUrlEncoded
    @POST("act/getAndroidProducts")
    suspend fun fetchSubscription(@FieldMap params: Map<String, String>): SubscriptionResponse
}
