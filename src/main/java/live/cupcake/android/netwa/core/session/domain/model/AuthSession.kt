/*
 * Server-issued hashedId paired with the device token that was sent to get it.
 */
package live.cupcake.android.netwa.core.session.domain.model

data class AuthSession(val hashedId: String, val identifierForVendor: String)
