/*
 * Checks the retry gateway through its Koin instance. An IOException is wrapped in a
 * RetryableIOException whose key keeps the call in a private pending map. Retrying by key reruns
 * the call and drops it once it succeeds, and cancelling drops it as well. Other failures pass
 * through unchanged.
 */
package live.cupcake.android.netwa.core.exception.gateway

import java.io.IOException
import kotlinx.coroutines.runBlocking
import live.cupcake.android.netwa.core.exception.domain.boundary.CallRetryGateway
import live.cupcake.android.netwa.core.exception.domain.model.RetryableIOException
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RetryableNetworkCallTest {
    /**
     * Resolved when the test object is built, which needs the app to have started Koin already.
     */
    private val gateway = GlobalContext.get().get<CallRetryGateway>()

    @After
    fun tearDown() = stopKoin()

    /**
     * Runs the call and returns its exception, or null if it finished.
     */
    private fun err(block: suspend () -> Unit) = runBlocking { runCatching { block() }.exceptionOrNull() }
    /**
     * Reads the gateway's private pending map by reflection and returns its keys.
     */
    private fun kept() = (RetryableNetworkCall::class.java.getDeclaredField("pendingCalls")
        .apply { isAccessible = true }.get(gateway) as Map<*, *>).keys

    @Test
    fun callFailingWithIOExceptionIsKeptAndRetriedByItsKey() {
        var runs = 0
        val io = IOException()
        // The first run throws, so the failure is wrapped and the call kept. The retry is the
        // second run and succeeds, which leaves runs at 2 and the map empty.
        val e = err { gateway.invokeCall { if (runs++ == 0) throw io } } as RetryableIOException
        assertSame(io, e.cause)
        assertEquals(setOf(e.retryableKey), kept())
        assertNull(err { gateway.retryCall(e.retryableKey) })
        assertEquals(2, runs)
        assertEquals(emptySet<Any>(), kept())
    }

    @Test
    fun otherFailuresPassUnkeptAndUnknownOrCancelledKeysThrow() {
        val boom = IllegalStateException()
        // A non-IO failure passes through as the same object and keeps nothing.
        assertSame(boom, err { gateway.invokeCall { throw boom } })
        assertEquals(emptySet<Any>(), kept())
        val first = err { gateway.invokeCall { throw IOException() } } as RetryableIOException
        // A failed retry replaces the old entry with one under a new key, so the first key is then
        // unknown.
        val again = err { gateway.retryCall(first.retryableKey) } as RetryableIOException
        assertEquals(setOf(again.retryableKey), kept())
        assertEquals("No call with key=${first.retryableKey}", err { gateway.retryCall(first.retryableKey) }!!.message)
        gateway.cancelCall(again.retryableKey)
        assertEquals(emptySet<Any>(), kept())
        // A cancelled key fails like an unknown one, with a plain RuntimeException.
        assertEquals(RuntimeException::class.java, err { gateway.retryCall(again.retryableKey) }!!.javaClass)
    }
}
