/*
 * Fetches or revokes the license agreement through a remote source, sending session parameters
 * signed with a "hash" entry from the security domain. After a revocation it wipes local data: all
 * app user data on API 19 and up, and otherwise only the injected preferences.
 */
package live.cupcake.android.netwa.license.domain

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import live.cupcake.android.netwa.core.security.domain.boundary.SecurityDomain
import live.cupcake.android.netwa.core.session.domain.gateway.SessionGateway
import live.cupcake.android.netwa.license.repository.LicenseRemoteSource
import live.cupcake.android.netwa.license.repository.LicenseRepository
import live.cupcake.android.netwa.license.model.LicenseAgreement
import live.cupcake.android.utils.BuildInfo

class LicenseInteractor(
    private val sessionGateway: SessionGateway,
    private val context: Context,
    private val preferences: SharedPreferences,
    private val licenseGateway: LicenseRemoteSource,
    private val securityDomain: SecurityDomain,
    private val buildInfo: BuildInfo,
) : LicenseRepository {

    override suspend fun getLicenseAgreement(): LicenseAgreement {
        val parameterMap = sessionGateway.sessionParams().also {
            // The hash is computed over the map before the "hash" key is inserted, because the
            // right-hand side is evaluated before the assignment.
            it["hash"] = securityDomain.hash(it)
        }
        return licenseGateway.getLicenseAgreement(parameterMap)
    }

    /**
     * The version check goes through buildInfo, which lint cannot follow, so the NewApi warning is
     * suppressed; clearApplicationUserData needs API 19.
     */
    @SuppressLint("NewApi")
    override suspend fun revokeLicenseAgreement() {
        val parameterMap = sessionGateway.sessionParams().also {
            it["hash"] = securityDomain.hash(it)
        }

        // If this call throws, the exception propagates and no local data is wiped.
        licenseGateway.revokeLicenseAgreement(parameterMap)

        // Wipe all local app data once the agreement has been revoked
        if (buildInfo.sdkInt() >= Build.VERSION_CODES.KITKAT) {
            val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
            activityManager?.clearApplicationUserData()
        } else preferences.edit().clear().apply()
    }

}
