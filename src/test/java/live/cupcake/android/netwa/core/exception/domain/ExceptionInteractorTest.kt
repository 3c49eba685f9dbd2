/*
 * Maps throwables to alert configs through the Koin-provided ExceptionAlertProvider. HTTP 400
 * bodies are built from JSON: a payload yields a NETWA alert, and a notification yields a
 * NOTIFICATION alert. Any other body or throwable yields an OTHER alert with an id to copy. Some
 * payload codes also reset the stored subscription expiry.
 */
package live.cupcake.android.netwa.core.exception.domain

import androidx.preference.PreferenceManager
import java.io.IOException
import kotlinx.coroutines.runBlocking
import live.cupcake.android.netwa.core.R
import live.cupcake.android.netwa.core.exception.domain.boundary.ExceptionAlertProvider
import live.cupcake.android.netwa.core.exception.domain.model.*
import live.cupcake.android.netwa.core.exception.domain.model.AlertType.*
import live.cupcake.android.utils.BuildInfo
import okhttp3.MediaType
import okhttp3.ResponseBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.HttpException
import retrofit2.Response

@RunWith(RobolectricTestRunner::class)
class ExceptionInteractorTest {
    private val ctx = RuntimeEnvironment.getApplication()
    private val prefs = PreferenceManager.getDefaultSharedPreferences(ctx)
    /**
     * Key of the subscription expiry, which some payload codes reset to 0.
     */
    private val key = "subscription_expiration_date_pref"

    @After
    fun tearDown() = stopKoin()

    private fun s(id: Int) = ctx.getString(id)
    private fun alert(t: Throwable) = runBlocking { GlobalContext.get().get<ExceptionAlertProvider>().getAlertConfig(t) }
    /**
     * Wraps the JSON in a 400 Retrofit HttpException, the form the provider parses.
     */
    private fun http(json: String) = HttpException(Response.error<Any>(400, ResponseBody.create(MediaType.get("application/json"), json)))
    /**
     * The payload template always carries title T and message M, so only the code changes between
     * cases.
     */
    private val pay = """"payload":{"code":%d,"title":"T","message":"M"}"""
    private fun code(c: Int) = alert(http("{${pay.format(c)}}"))
    /**
     * Expected NETWA alert: title T, message M, the given neutral action and a Cancel dismiss.
     */
    private fun netwa(main: ExceptionAction?) = AlertConfig(NETWA, "T", "M", main, Dismiss(s(R.string.cancel)))
    private val go = NavigateTo(s(R.string.navigateButton), R.id.authFragment)
    private val support = OpenUrl(s(R.string.writeToSupport), s(R.string.support_link))

    /**
     * The clipboard text is an eight-character id, the app id, the version and the throwable's
     * simple class name. The whole string is embedded in the message and offered for copying.
     */
    private fun assertUnknown(c: AlertConfig, cls: String) {
        val info = c.clipboardContent!!.content
        val b = GlobalContext.get().get<BuildInfo>()
        assertEquals("${b.appId} ${b.version} $cls", info.substringAfter(' '))
        assertEquals(true, info.substringBefore(' ').matches(Regex("\\w{8}")))
        assertEquals(AlertConfig(OTHER, s(R.string.unknownErrorTitle), ctx.getString(R.string.errorMessageWithId, s(R.string.unknownErrorMessage), info),
            support, Dismiss(s(R.string.ok)), ClipBoardContent(info, s(R.string.copyLabel))), c)
    }

    @Test
    fun payloadGivesNetwaAlertAfterClearingTheSubscription() {
        prefs.edit().putLong(key, 42L).commit()
        // Code 1000 navigates to the auth screen and clears the expiry from 42 to 0.
        assertEquals(netwa(go), code(1000))
        assertEquals(0L, prefs.getLong(key, 42L))
    }

    @Test
    fun payloadCodesChooseTheNeutralButtonAndSubscriptionClearing() {
        // Codes 1001, 1002 and 1008 navigate, 999 and 1009 get no neutral button, and 1240 opens
        // support. Of these, only 1001 clears the expiry.
        for ((c, main) in listOf(1001 to go, 1002 to go, 1008 to go, 999 to null, 1009 to null, 1240 to support)) {
            prefs.edit().putLong(key, 42L).commit()
            assertEquals(netwa(main), code(c))
            assertEquals(if (c == 1001) 0L else 42L, prefs.getLong(key, 42L))
        }
        // When a body holds both a payload and a notification, the payload is used.
        assertEquals(netwa(null), alert(http("""{${pay.format(7)},"notification":{"title":"N"}}""")))
    }

    @Test
    fun notificationActionTypesChooseTheButtons() {
        val url = OpenUrl("U", "http://u")
        // actionType 1 gives only the dismiss button, 2 only the URL button, 3 both and 4 neither.
        for ((type, buttons) in listOf(1 to (null to Dismiss("D")), 2 to (url to null), 3 to (url to Dismiss("D")), 4 to (null to null))) {
            val n = """{"title":"T","message":"M","actionType":$type,"dismissText":"D","urlButtonText":"U","url":"http://u"}"""
            assertEquals(AlertConfig(NOTIFICATION, "T", "M", buttons.first, buttons.second), alert(http("""{"notification":$n}""")))
        }
    }

    @Test
    fun bodiesWithoutPayloadOrNotificationGiveErrorAlerts() {
        // Valid JSON with neither key falls through to the unknown-error alert for HttpException.
        assertUnknown(alert(http("{}")), "HttpException")
        // A body that is not JSON gives a network-error alert. Its clipboard holds the bare id,
        // not the build information.
        val c = alert(http("<html>oops</html>"))
        val id = c.clipboardContent!!.content
        assertEquals(true, id.matches(Regex("\\w{8}")))
        assertEquals(AlertConfig(OTHER, s(R.string.networkErrorTitle), ctx.getString(R.string.errorMessageWithId, s(R.string.networkErrorMessage), id),
            null, Dismiss(s(R.string.ok)), ClipBoardContent(id, s(R.string.copyLabel))), c)
    }

    @Test
    fun otherThrowablesGiveRetryOrUnknownErrorAlerts() {
        // A RetryableIOException gives retry and dismiss actions that both carry its key "k", with
        // no clipboard content.
        assertEquals(AlertConfig(OTHER, s(R.string.networkErrorTitle), s(R.string.networkErrorMessage),
            NetworkRetry(s(R.string.retry), "k"), NetworkDismiss(s(R.string.ok), "k")), alert(RetryableIOException("k", IOException())))
        assertUnknown(alert(IllegalStateException()), "IllegalStateException")
    }
}
