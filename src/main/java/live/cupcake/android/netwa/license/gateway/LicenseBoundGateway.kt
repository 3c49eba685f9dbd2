/*
 * Adapts the Retrofit API to the remote license source. Revocation calls the deleteAll endpoint
 * and discards its response, while fetching maps the raw agreement response to the domain model.
 */
package live.cupcake.android.netwa.license.gateway

import live.cupcake.android.netwa.license.repository.LicenseRemoteSource
import live.cupcake.android.netwa.license.model.LicenseAgreement
import live.cupcake.android.netwa.license.gateway.api.LicenseApi

class LicenseBoundGateway(
    private val api: LicenseApi,
    private val converter: LicenseAgreementMapper,
) : LicenseRemoteSource {
    override suspend fun revokeLicenseAgreement(params: Map<String, String>) {
        api.deleteAll(params)
    }

    override suspend fun getLicenseAgreement(params: Map<String, String>): LicenseAgreement {
        val response = api.agreement(params)
        return converter.toAgreement(response)
    }
}
