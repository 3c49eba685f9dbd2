/*
 * Signs the device in by building a session from the stored user and saving it, then reports the
 * package name and push token to the backend. Each request map gets a "hash" entry from
 * SecurityDomain, computed over the other entries before "hash" is added. The two follow-up calls
 * read sessionGateway.sessionParams(), which auth reaches only after saving the session.
 */
package live.cupcake.android.netwa.core.auth.domain

import com.google.android.gms.tasks.Tasks
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.messaging.FirebaseMessaging

import live.cupcake.android.netwa.core.auth.domain.boundary.AuthGateway
import live.cupcake.android.netwa.core.auth.domain.boundary.AuthUseCase
import live.cupcake.android.netwa.core.security.domain.boundary.SecurityDomain
import live.cupcake.android.netwa.core.session.domain.gateway.SessionGateway
import live.cupcake.android.netwa.core.session.domain.model.AuthSession
import live.cupcake.android.netwa.core.user.domain.contract.UserDomain
import live.cupcake.android.netwa.core.user.domain.model.User
import live.cupcake.android.utils.CrashReporter

import timber.log.Timber

internal class AuthInteractor(
    private val authGateway: AuthGateway,
    private val securityDomain: SecurityDomain,
    private val userDomain: UserDomain,
    private val sessionGateway: SessionGateway,
    private val exceptionLogger: CrashReporter
) : AuthUseCase {

    override suspend fun auth() {
        val user = this.userDomain.get()
        exceptionLogger.setIdentifierForVendor(user.identifierForVendor)

        val session = createSession(user)
        // Crash reports are keyed to the session's hashed id.
        FirebaseCrashlytics.getInstance().setUserId(session.hashedId)
        sessionGateway.save(session)

        // Unlike registerPushToken, a failure here propagates out of auth.
        updatePackageName()
        registerPushToken()
    }

    private suspend fun createSession(user: User): AuthSession {
        val params = authGateway.getDeviceInfo().toMutableMap()
        params["identifierForVendor"] = user.identifierForVendor
        // The hash covers the device info plus identifierForVendor, since it is computed before
        // "hash" is inserted.
        val hash = securityDomain.hash(params)
        params["hash"] = hash
        return authGateway.auth(params, user.identifierForVendor)
    }

    private suspend fun registerPushToken() {
        // Tasks.await blocks the calling thread until the instance id task completes, and throws
        // if that task fails.
        fun getPushToken() = FirebaseMessaging.getInstance().run {
            this.isAutoInitEnabled = true
            Tasks.await(FirebaseInstanceId.getInstance().instanceId)
                .token
        }

        // Failures are only logged; authentication goes on without a push token.
        runCatching {
            val pushToken = getPushToken()

            val params = sessionGateway.sessionParams()
            // The token is added before hashing, so the hash covers it too.
            params["pushToken"] = pushToken
            val hash = securityDomain.hash(params)
            params["hash"] = hash

            authGateway.reportActivity(params)
        }.onFailure(Timber::e)
    }

    private suspend fun updatePackageName() {
        val params = sessionGateway.sessionParams()
        val hash = securityDomain.hash(params)
        params["hash"] = hash

        authGateway.updatePackageName(params)
    }
}
