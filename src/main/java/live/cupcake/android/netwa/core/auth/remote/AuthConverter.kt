/*
 * Pairs the server's hashedId with the caller's token; a missing hashedId throws
 * IllegalStateException with the server's errorMsg.
 */
package live.cupcake.android.netwa.core.auth.remote

import live.cupcake.android.netwa.core.auth.gateway.dto.AuthResponse
import live.cupcake.android.netwa.core.session.domain.model.AuthSession

class AuthConverter {
    fun convert(response: AuthResponse, token: String): AuthSession = AuthSession(
        hashedId = checkNotNull(response.hashedId) { "No session in the answer: ${response.errorMsg}" },
        identifierForVendor = token
    )
}
