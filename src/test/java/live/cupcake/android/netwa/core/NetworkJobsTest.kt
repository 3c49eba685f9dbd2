/*
 * Runs the app's network use cases, wired through Koin, against ApiStubServer on a loopback port.
 * Each test fixes ANDROID_ID and deletes the saved settings file. It starts a server from a data
 * directory and points the Koin base-URL property at it. Every test changes the server only before
 * its first network call. Sign-in opens a server session, and the other calls are signed with the
 * session parameters plus a hash. The server's session table, the settings file and the
 * ActivityManager shadow are what the tests inspect.
 */
package live.cupcake.android.netwa.core

import android.app.ActivityManager
import android.content.Context
import android.os.Environment
import android.provider.Settings
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.iid.FirebaseInstanceId
import java.io.File
import java.io.IOException
import java.nio.file.Files
import java.nio.file.Path
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import live.cupcake.android.netwa.NetwaApplication
import live.cupcake.android.netwa.core.auth.domain.boundary.AuthUseCase
import live.cupcake.android.netwa.core.security.domain.boundary.SecurityDomain
import live.cupcake.android.netwa.core.session.domain.gateway.SessionGateway
import live.cupcake.android.netwa.core.subscription.domain.contract.SubscriptionGateway
import live.cupcake.android.netwa.core.user.domain.contract.UserDomain
import live.cupcake.android.netwa.license.repository.LicenseRepository
import live.cupcake.android.stub.ApiStubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.HttpException

/**
 * The network jobs through the app's Koin, against the stand-in API server on a free loopback port.
 */
@RunWith(RobolectricTestRunner::class)
class NetworkJobsTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val koin get() = GlobalContext.get()
    /**
     * JSON file where the current user record is kept. It is deleted in setUp so each test starts
     * with no user.
     */
    private val settingsFile = File(Environment.getExternalStorageDirectory(), "netwa_settings_file.json")
    /**
     * Set by useServer and stopped in tearDown, so a test that restarts the server must go through
     * useServer again.
     */
    private lateinit var server: ApiStubServer

    @Before
    fun setUp() {
        // Gives a fixed ANDROID_ID, which comes back as the session's and the user's
        // identifierForVendor.
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "device-1")
        settingsFile.delete()
        // Relative path, so it resolves against the test's working directory.
        useServer(Path.of("stubs/server"))
    }

    @After
    fun tearDown() {
        server.stop()
        stopKoin()
    }

    private fun useServer(dataDir: Path) {
        // Port 0 takes any free port, and the real URL is then published as the Koin property the
        // API clients are built from.
        server = ApiStubServer.start(0, dataDir)
        koin.setProperty(NetwaApplication.API_BASE_URL, server.url())
    }

    /**
     * Runs on an IO thread so sign-in can wait for the push token. The main-thread call in the
     * second test cannot.
     */
    private fun signIn() = runBlocking(Dispatchers.IO) { koin.get<AuthUseCase>().auth() }

    /**
     * sessionParams gives a mutable map. The hash is computed over the parameters first and only
     * then added under hash, so it never covers itself.
     */
    private fun signedParams(): Map<String, String> = koin.get<SessionGateway>().sessionParams()
        .also { it["hash"] = koin.get<SecurityDomain>().hash(it) }

    /**
     * hashedId is the key the server files sessions under.
     */
    private fun hashedId() = koin.get<SessionGateway>().sessionParams().getValue("hashedId")

    @Test
    fun signInOpensASessionAndSendsThePackageNameAndPushToken() {
        signIn()
        val session = server.session(hashedId())!!
        assertEquals("device-1", session.identifierForVendor)
        assertEquals(context.packageName, session.packageName)
        // The session holds the token the Firebase shadow returns, and Crashlytics is tagged with
        // the same hashed id.
        assertEquals(FirebaseInstanceId.getInstance().instanceId.result.token, session.pushToken)
        assertEquals(hashedId(), FirebaseCrashlytics.getInstance().userId)
    }

    @Test
    fun signInSurvivesAPushTokenFailureButNotAServerFailure() {
        // On the main thread the token can't be awaited: only logged, the rest of sign-in stands.
        runBlocking { koin.get<AuthUseCase>().auth() }
        val session = server.session(hashedId())!!
        assertEquals(context.packageName, session.packageName)
        // The session still opens, but it has no push token.
        assertNull(session.pushToken)

        // With the server gone, sign-in fails with an IOException instead of being swallowed like
        // the token failure.
        server.stop()
        try {
            signIn()
            fail("sign-in without a server")
        } catch (expected: IOException) {
        }
    }

    @Test
    fun currentUserIsCreatedReadBackAndReplacedWhenItsChecksumFails() = runBlocking {
        val created = koin.get<UserDomain>().get()
        assertEquals("device-1", created.identifierForVendor)
        assertTrue(settingsFile.exists())
        assertEquals(created, koin.get<UserDomain>().get())

        // Corrupts the stored checksum. The next read still returns the same user and writes the
        // correct checksum back.
        settingsFile.writeText(settingsFile.readText().replace(created.checksum, "0"))
        assertEquals(created, koin.get<UserDomain>().get())
        assertTrue(settingsFile.readText().contains(created.checksum))

        // A changed ANDROID_ID does not alter the stored user, since the saved record wins over
        // the device value.
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "device-2")
        assertEquals("device-1", koin.get<UserDomain>().get().identifierForVendor)
    }

    @Test
    fun subscriptionGivesTheServersProducts() {
        signIn()
        val subscription = runBlocking { koin.get<SubscriptionGateway>().getSubscription(signedParams()) }
        assertEquals(
            listOf("week", "month", "year").map { "com.yansa.track.subscription.$it" },
            subscription.products
        )
    }

    @Test
    fun callsWithoutASessionOrWithABadHashAreRefused() {
        // No sign-in happens here, so the server knows no session. The second map also gains a
        // field after hashing, so its hash no longer matches. Both are refused.
        for (params in listOf(signedParams(), signedParams() + ("extra" to "field"))) {
            try {
                runBlocking { koin.get<SubscriptionGateway>().getSubscription(params) }
                fail("accepted $params")
            } catch (expected: HttpException) {
                // The error body carries a payload object, which is the shape the exception tests
                // turn into NETWA alerts.
                assertTrue(expected.response()!!.errorBody()!!.string().contains("\"payload\""))
            }
        }
    }

    @Test
    fun licenceGivesTheServersTextOrAnEmptyOne() {
        // Restarts on a temporary copy of the data so the agreement file can be deleted without
        // touching the shared stubs.
        server.stop()
        val dataDir = Files.createTempDirectory("data")
        val agreement = Files.copy(Path.of("stubs/server/agreement.txt"), dataDir.resolve("agreement.txt"))
        useServer(dataDir)
        signIn()
        val text = Files.readString(agreement)
        assertEquals(text, runBlocking { koin.get<LicenseRepository>().getLicenseAgreement() }.agreement)

        Files.delete(agreement)
        // A missing agreement gives an empty text, not an error.
        assertEquals("", runBlocking { koin.get<LicenseRepository>().getLicenseAgreement() }.agreement)
    }

    @Test
    fun revokingTheLicenceMakesTheServerForgetThenWipesLocalData() {
        // The shadow records whether the app's user data was cleared.
        val activityManager = shadowOf(context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager)
        try {
            // Without a session the server refuses, and local data is left alone. The wipe follows
            // only an accepted revoke.
            runBlocking { koin.get<LicenseRepository>().revokeLicenseAgreement() }
            fail("revoked without a session")
        } catch (expected: HttpException) {
            assertFalse(activityManager.isApplicationUserDataCleared)
        }

        signIn()
        val hashedId = hashedId()
        runBlocking { koin.get<LicenseRepository>().revokeLicenseAgreement() }
        // The server drops the session, and only then is local data cleared.
        assertNull(server.session(hashedId))
        assertTrue(activityManager.isApplicationUserDataCleared)
    }
}
