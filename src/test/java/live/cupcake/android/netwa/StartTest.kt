/*
 * Starts the app's activities under Robolectric and checks what the user first sees. It covers the
 * navigation graph and start screen, and the blurred loading overlay tied to onScopeEnd and
 * onScopeStart. It also covers the handler that opens the crash screen and that screen's two
 * buttons. Main-looper work runs only when the test idles the looper, so every check that follows
 * a post idles first.
 */
package live.cupcake.android.netwa

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.NavHostFragment
import com.yansa.track.R
import live.cupcake.android.netwa.core.infrastructure.container.ContainerActivity
import live.cupcake.android.netwa.core.infrastructure.exception.ErrorActivity
import live.cupcake.android.utils.NullableInt
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @After
    fun tearDown() = stopKoin()

    @Test
    fun containerActivityStartsFromTheManifestWithItsGraph() {
        // Robolectric builds the application class named in the manifest, which the app's Koin
        // setup relies on.
        assertTrue(RuntimeEnvironment.getApplication() is NetwaApplication)
        // setup drives the activity through create, start and resume.
        val activity = Robolectric.buildActivity(ContainerActivity::class.java).setup().get()
        val navController = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        assertEquals(R.id.app_graph, navController.graph.id)
        // The start destination is the auth screen.
        assertEquals(R.id.authFragment, navController.currentDestination!!.id)
        // The start destination is handed a NullableInt argument named destination that carries
        // the tracking-profiles screen id.
        val destination = navController.currentBackStackEntry!!.arguments!!.getParcelable<NullableInt>("destination")
        assertEquals(NullableInt(R.id.trackingProfilesFragment), destination)
    }

    @Test
    fun scopeEndShowsTheBlurredOverlayAndScopeStartRemovesIt() {
        val activity = Robolectric.buildActivity(ContainerActivity::class.java).setup().get()
        val blur = activity.findViewById<ImageView>(R.id.blur)
        val loading = activity.findViewById<ImageView>(R.id.loading)

        // Runs main-looper tasks and sleeps 20 ms at a time, so that work finishing off the main
        // thread can post back. It gives up after 10 s and leaves the failure to the assertion
        // that follows.
        fun idleUntil(done: () -> Boolean) {
            val deadline = System.currentTimeMillis() + 10_000
            while (!done() && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
        }

        activity.onScopeEnd()
        // Touches are blocked at once, before the blur image exists.
        assertTrue(activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE != 0)
        idleUntil { blur.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, blur.visibility)
        assertEquals(View.VISIBLE, loading.visibility)
        // The overlay shows a captured drawable, not an empty image.
        assertTrue(blur.drawable != null)

        activity.onScopeStart()
        // onScopeStart hides both views synchronously and clears the touch block.
        assertEquals(View.GONE, blur.visibility)
        assertEquals(View.GONE, loading.visibility)
        assertEquals(0, activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)

        // A blur that finishes after the scope has started again stays hidden.
        blur.setImageDrawable(null)
        // Clearing the drawable beforehand means a non-null drawable marks the moment this second
        // capture completes.
        activity.onScopeEnd()
        shadowOf(Looper.getMainLooper()).idle() // the capture starts
        // The scope starts again while the capture is still running.
        activity.onScopeStart()
        idleUntil { blur.drawable != null }
        assertTrue(blur.drawable != null)
        // The late result is stored in the view, but both views stay GONE.
        assertEquals(View.GONE, blur.visibility)
        assertEquals(View.GONE, loading.visibility)
    }

    @Test
    fun anUncaughtExceptionOpensTheCrashScreen() {
        // Calls the handler installed at app start directly, so no thread has to die.
        Thread.getDefaultUncaughtExceptionHandler()!!.uncaughtException(Thread.currentThread(), IllegalStateException("boom"))
        // The started intent is taken from the application shadow, since the handler starts the
        // activity from the application.
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(ErrorActivity::class.java.name, started.component!!.className)
        // The throwable travels in the intent as a serializable extra named throwable.
        assertEquals("boom", (started.getSerializableExtra("throwable") as Throwable).message)
    }

    @Test
    fun crashScreenReportButtonCopiesTheReportAndOpensSupport() {
        val context = RuntimeEnvironment.getApplication()
        // Setup shows the crash dialog straight away; the tests read it back as the latest dialog.
        val activity = Robolectric.buildActivity(ErrorActivity::class.java, ErrorActivity.createIntent(context, RuntimeException("x"))).setup().get()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val message = dialog.findViewById<android.widget.TextView>(android.R.id.message)!!.text.toString()
        // The report id is the eight word characters after "Report " in the dialog text.
        val report = Regex("Report (\\w{8}) ").find(message)!!.groupValues[1]

        // The positive button copies the id to the clipboard, opens the support link and finishes
        // the activity. Idling runs any posted part of that work.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(report, clipboard.primaryClip!!.getItemAt(0).text)
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals(context.getString(R.string.support_link), opened.dataString)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun crashScreenCloseButtonFinishes() {
        val context = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(ErrorActivity::class.java, ErrorActivity.createIntent(context, RuntimeException("x"))).setup().get()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
        // Closing opens nothing, unlike the report button.
        assertEquals(null, shadowOf(activity).nextStartedActivity)
    }
}
