/*
 * Declares the Retrofit endpoints that AuthRemoteGateway calls. Each one is a suspending
 * form-encoded POST that sends the map entries as URL-encoded fields. The two report calls return
 * BaseResponse and authentication returns AuthResponse.
 */
package live.cupcake.android.netwa.core.auth.remote.api

import live.cupcake.android.netwa.core.auth.gateway.dto.AuthResponse
import live.cupcake.android.netwa.core.infrastructure.structure.gateway.dto.BaseResponse
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface AuthApi {
    @POST("act/2")
    @FormUrlEncoded
    suspend fun reportActivity(
        @FieldMap param: Map<String, String>
    ): BaseResponse

    @POST("act/updatePackageName")
    @FormUrlEncoded
    suspend fun updatePackageName(@FieldMap param: Map<String, String>): BaseResponse

    @FormUrlEncoded
    @POST("act/1")
    suspend fun authenticate(
        @FieldMap param: Map<String, String>
    ): AuthResponse
}
