package live.cupcake.android.utils

import android.net.ConnectivityManager
import android.net.NetworkCapabilities.*
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import live.cupcake.android.netwa.appInfo.api.AppInfoProvider
import live.cupcake.android.netwa.core.prompt.PromptBus
import live.cupcake.android.netwa.core.prompt.PromptType.WAIT
import org.junit.After
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class SmallJobsTest {
    private val koin get() = GlobalContext.get()
    private fun activity() = Robolectric.buildActivity(FragmentActivity::class.java).setup()
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    class Holder : Fragment() {
        var text: String by AutoClearedKt.autoCleared(this)
        override fun onCreateView(i: LayoutInflater, c: ViewGroup?, s: Bundle?) = View(i.context)
    }

    @After
    fun tearDown() = stopKoin()

    @Test
    fun promptBusRunsTheActionOnceForAPublishWhileObservedAndDropsOneWithoutObserver() {
        val bus = koin.get<PromptBus>()
        val owner = activity().get()
        var runs = 0
        bus.publish(WAIT)
        // Called off the main thread: takeNext must register on the main dispatcher itself.
        val job = CoroutineScope(Dispatchers.IO).launch { bus.takeNext(owner, CoroutineScope(Dispatchers.Main)) { runs++ } }
        val deadline = System.currentTimeMillis() + 10_000
        while (!job.isCompleted && System.currentTimeMillis() < deadline) { idle(); Thread.sleep(10) }
        idle()
        assertEquals(0, runs)
        bus.publish(WAIT)
        idle()
        assertEquals(1, runs)
        bus.publish(WAIT)
        idle()
        assertEquals(1, runs)
    }

    @Test
    fun singleLiveEventGivesEachValueOnceAndObserveOnceRemovesTheOwnersObservers() {
        val owner = activity().get()
        val event = SingleLiveEvent<String>()
        val got = mutableListOf<String>()
        event.observe(owner, Observer { got += it })
        event.observe(owner, Observer { got += it })
        event.value = "a"
        event.observe(owner, Observer { got += it })
        assertEquals(listOf("a"), got)

        val once = SingleLiveEvent<String>()
        val seen = mutableListOf<String>()
        once.observeOnce(owner, Observer { seen += it })
        once.value = "x"
        assertFalse(once.hasObservers())
        once.value = "y"
        assertEquals(listOf("x"), seen)
    }

    @Test
    fun networkIsAvailableOnWifiCellularEthernetOrVpnOnly() {
        val connectivity = koin.get<NetworkConnectivity>()
        val manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        val available = { runBlocking { connectivity.isNetworkAvailable() } }
        val results = listOf(TRANSPORT_WIFI, TRANSPORT_CELLULAR, TRANSPORT_ETHERNET, TRANSPORT_VPN, TRANSPORT_BLUETOOTH).map {
            val capabilities = ShadowNetworkCapabilities.newInstance()
            shadowOf(capabilities).addTransportType(it)
            shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
            available()
        }
        assertEquals(listOf(true, true, true, true, false), results)
        shadowOf(manager).setDefaultNetworkActive(false)
        assertFalse(available())
    }

    @Test
    fun crashReporterRecordsTheExceptionWithItsKeysAndBuildsTheInfoText() {
        val reporter = koin.get<CrashReporter>()
        val crashlytics = FirebaseCrashlytics.getInstance()
        val error = IllegalStateException("x")
        val id = reporter.report(error, CrashReporter.Level.LOG)
        assertTrue(id, id.matches(Regex("[0-9a-zA-Z]{8}")))
        assertSame(error, crashlytics.recordedExceptions.last())
        val keys = mapOf("appId" to "com.yansa.track", "identifierForVendor" to "unset", "shortId" to id, "level" to "LOG")
        assertEquals(keys, crashlytics.customKeys.filterKeys(keys::containsKey))

        val info = reporter.buildInfo(RuntimeException())
        assertTrue(info, info.matches(Regex("\\w{8} com\\.yansa\\.track 1\\.0 RuntimeException")))
        assertEquals("ERROR", crashlytics.customKeys["level"])
    }

    @Test
    fun stringGeneratorDrawsTheAskedLengthFromTheLettersAndDigitsAndMakesUuids() {
        val generator = koin.get<StringGenerator>()
        val text = generator.generateRandomString(5000)
        assertEquals(5000, text.length)
        assertEquals((('0'..'9') + ('a'..'z') + ('A'..'Z')).toSet(), text.toSet())
        val uuid = generator.generateUuid()
        assertEquals(uuid, UUID.fromString(uuid).toString())
        assertNotEquals(uuid, generator.generateUuid())
    }

    @Test
    fun glideRequestManagerIsGivenUntilTheActivityIsDestroyed() {
        val controller = activity()
        val view = View(controller.get())
        val glide = GlideManagerProvider.Companion(null) // Kotlin reads Companion as the class, not the static field
        assertNotNull(glide.requestManagerFor(view))
        controller.pause().stop().destroy()
        assertNull(glide.requestManagerFor(view))
    }

    @Test
    fun autoClearedValueLivesWithTheFragmentsViewAndIsClearedWithIt() {
        val fragments = activity().get().supportFragmentManager
        val holder = Holder()
        fragments.beginTransaction().add(android.R.id.content, holder).commitNow()
        holder.text = "kept"
        assertEquals("kept", holder.text)
        fragments.beginTransaction().detach(holder).commitNow()
        assertThrows(IllegalStateException::class.java) { holder.text }
    }

    @Test
    fun appInfoProviderGivesTheAppsInfoLine() {
        val info = runBlocking { koin.get<AppInfoProvider>().getAppInfo() }
        assertEquals("1.0 (release) com.yansa.track, Android ${Build.VERSION.RELEASE}", info)
    }
}
