/*
 * Contract that always yields a User, unlike UserGateway's nullable fetch.
 */
package live.cupcake.android.netwa.core.user.domain.contract

import live.cupcake.android.netwa.core.user.domain.model.User

interface UserDomain {
    suspend fun get(): User
}
