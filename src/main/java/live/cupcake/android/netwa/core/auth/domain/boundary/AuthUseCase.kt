/*
 * Runs authentication; it takes and returns nothing, so implementations gather their own inputs.
 */
package live.cupcake.android.netwa.core.auth.domain.boundary

interface AuthUseCase {
    suspend fun auth()
}
