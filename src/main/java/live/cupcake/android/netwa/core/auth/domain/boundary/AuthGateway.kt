/*
 * Network side of authentication: device fields, the token exchange that yields an AuthSession,
 * and activity and package-name reports.
 */
package live.cupcake.android.netwa.core.auth.domain.boundary

import live.cupcake.android.netwa.core.session.domain.model.AuthSession

interface AuthGateway {
    suspend fun getDeviceInfo(): Map<String, String>

    suspend fun auth(param: Map<String, String>, token: String): AuthSession

    suspend fun reportActivity(param: Map<String, String>)

    suspend fun updatePackageName(param: Map<String, String>)
}
