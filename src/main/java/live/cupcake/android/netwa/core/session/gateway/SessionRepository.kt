/*
 * Keeps the session in memory only, so a new process starts without one.
 */
package live.cupcake.android.netwa.core.session.gateway

import live.cupcake.android.netwa.core.session.domain.gateway.SessionGateway
import live.cupcake.android.netwa.core.session.domain.model.AuthSession
import live.cupcake.android.utils.BuildInfo

/**
 * Keeps the last saved session. Before any session is saved the params hold only the package name.
 */
class SessionRepository(private val buildInfo: BuildInfo) : SessionGateway {
    /**
     * Volatile, so a session saved on one thread is seen by sessionParams on another without
     * locking.
     */
    @Volatile
    private var session: AuthSession? = null

    override fun save(session: AuthSession) {
        this.session = session
    }

    override fun sessionParams(): MutableMap<String, String> {
        val params = mutableMapOf("packageName" to buildInfo.packageName)
        // Reading the field once through let keeps both entries from the same session, even if
        // save runs meanwhile.
        session?.let {
            params["hashedId"] = it.hashedId
            params["identifierForVendor"] = it.identifierForVendor
        }
        return params
    }
}
