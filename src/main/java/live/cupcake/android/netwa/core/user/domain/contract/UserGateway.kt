/*
 * Loads and saves the User; fetchUser gives null when none is stored.
 */
package live.cupcake.android.netwa.core.user.domain.contract

import live.cupcake.android.netwa.core.user.domain.model.User

interface UserGateway {
    suspend fun fetchUser(): User?

    suspend fun saveUser(user: User)
}
