/*
 * Declares the two form-encoded POST endpoints used by the license gateway, relative to the
 * Retrofit base URL.
 */
package live.cupcake.android.netwa.license.gateway.api

import live.cupcake.android.netwa.core.infrastructure.structure.gateway.dto.BaseResponse
import live.cupcake.android.netwa.license.gateway.dto.LicenseAgreementResponse
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface LicenseApi {
    /**
     * Each map entry is sent as a separate form field.
     */
    @FormUrlEncoded
    @POST("act/deleteAll")
    suspend fun deleteAll(@FieldMap params: Map<String, String>): BaseResponse

    @FormUrlEncoded
    @POST("act/agreement")
    suspend fun agreement(@FieldMap params: Map<String, String>): LicenseAgreementResponse
}
