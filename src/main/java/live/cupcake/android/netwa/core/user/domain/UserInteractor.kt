/*
 * Supplies the app's User. It returns the user this instance has already created. Otherwise it
 * loads the stored user and keeps it if its checksum matches a fresh hash of its identifier. In
 * any other case it creates a new user for the device id, saves it and returns it.
 */
package live.cupcake.android.netwa.core.user.domain

import android.annotation.SuppressLint
import live.cupcake.android.netwa.core.security.domain.boundary.SecurityDomain
import live.cupcake.android.netwa.core.user.domain.contract.UserDomain
import live.cupcake.android.netwa.core.user.domain.contract.UserGateway
import live.cupcake.android.netwa.core.user.domain.model.User

internal class UserInteractor(
    private val userGateway: UserGateway,
    private val securityDomain: SecurityDomain,
    private val deviceId: String
) : UserDomain {

    /**
     * Set only by createUser; once set, get returns it without reading the gateway.
     */
    private var user: User? = null

    override suspend fun get(): User {

        user?.let { return it }

        val storedUser = userGateway.fetchUser()
        if (storedUser == null) return createUser(deviceId)

        // A stored user whose checksum no longer matches is replaced by a new one
        return if (storedUser.hasValidChecksum()) storedUser else createUser(deviceId)

    }

    @SuppressLint("HardwareIds")
    suspend fun createUser(deviceId: String): User {

        // Hashes a one-entry map that uses the device id as both key and value; hasValidChecksum
        // recomputes the checksum the same way.
        val checksum = securityDomain.hash(mapOf(deviceId to deviceId))
        val user = User(identifierForVendor = deviceId, checksum = checksum)
        userGateway.saveUser(user)
        this.user = user
        return user
    }

    private suspend fun User.hasValidChecksum(): Boolean {
        val checksum = securityDomain.hash(mapOf(identifierForVendor to identifierForVendor))
        return checksum == this.checksum
    }
}
