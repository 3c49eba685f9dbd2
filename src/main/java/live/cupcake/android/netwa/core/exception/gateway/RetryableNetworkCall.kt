/*
 * Runs suspend calls and stores each one that fails with an IOException under a new random
 * 8-character key, then rethrows the failure as a RetryableIOException carrying that key.
 * retryCall removes the stored call and reruns it through invokeCall, so a repeat failure stores
 * it again under a new key. cancelCall simply drops the call.
 */
package live.cupcake.android.netwa.core.exception.gateway

import java.io.IOException
import live.cupcake.android.netwa.core.exception.domain.boundary.CallRetryGateway
import live.cupcake.android.netwa.core.exception.domain.model.RetryableIOException
import live.cupcake.android.utils.StringGenerator

class RetryableNetworkCall(private val stringGenerator: StringGenerator): CallRetryGateway {

    private val pendingCalls: MutableMap<String, suspend () -> Any?> = mutableMapOf()

    override fun cancelCall(key: String) {
        pendingCalls.remove(key)
    }

    override suspend fun retryCall(tag: String) {
        // A key that is unknown, cancelled or already retried throws a RuntimeException.
        pendingCalls[tag]?.let {
            pendingCalls.remove(tag)
            invokeCall(it)
        } ?: throw RuntimeException("No call with key=$tag")
    }

    override suspend fun invokeCall(call: suspend () -> Any?) {
        val callKey = stringGenerator.generateRandomString(8)
        try {
            call()
        } catch (e: IOException) {
            // keep the failed call so it can be retried by its key
            pendingCalls[callKey] = call
            throw RetryableIOException(callKey, e)
        }
    }
}
