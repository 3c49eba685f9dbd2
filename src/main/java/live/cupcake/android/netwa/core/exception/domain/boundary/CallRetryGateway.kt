/*
 * Runs remote calls and lets them be retried by tag or cancelled by key.
 */
package live.cupcake.android.netwa.core.exception.domain.boundary

interface CallRetryGateway {
    fun cancelCall(key: String)

    suspend fun retryCall(tag: String)

    suspend fun invokeCall(call: suspend () -> Any?)
}
