/*
 * Implements AuthGateway on top of the Retrofit AuthApi. Activity and package-name reports are
 * forwarded unchanged, and their responses are dropped. auth posts the form map and passes the
 * response, together with the caller's token, to AuthConverter to build an AuthSession.
 * getDeviceInfo builds a map of form fields from build info, app resources, system locale and the
 * Bluetooth adapter name, which callers can pass into these calls.
 */
package live.cupcake.android.netwa.core.auth.remote

import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import androidx.core.os.ConfigurationCompat
import java.util.Locale
import live.cupcake.android.netwa.core.R
import live.cupcake.android.netwa.core.auth.domain.boundary.AuthGateway
import live.cupcake.android.netwa.core.auth.remote.api.AuthApi
import live.cupcake.android.netwa.core.session.domain.model.AuthSession
import live.cupcake.android.utils.BuildInfo
import live.cupcake.android.utils.StringGenerator

class AuthRemoteGateway(
    private val converter: AuthConverter,
    private val api: AuthApi,
    private val context: Context,
    private val buildInfo: BuildInfo,
    private val stringGenerator: StringGenerator
) : AuthGateway {
    override suspend fun reportActivity(param: Map<String, String>) {
        api.reportActivity(param)
    }

    override suspend fun updatePackageName(param: Map<String, String>) {
        api.updatePackageName(param)
    }

    /**
     * The token is never sent to the server here; it only reaches the converter, which places it
     * in the resulting session.
     */
    override suspend fun auth(param: Map<String, String>, token: String): AuthSession {
        val response = api.authenticate(param)
        return converter.convert(response, token = token)
    }

    /**
     * These keys become form fields when passed to AuthApi.
     */
    override suspend fun getDeviceInfo(): Map<String, String> = mapOf(
        "version" to buildInfo.version,
        "fingerprint" to stringGenerator.generateUuid(),
        "buildType" to buildInfo.buildType,
        "lang" to context.resources.getString(R.string.lang),
        "name" to getDeviceName(),
        "systemVersion" to Build.VERSION.RELEASE,
        "packageName" to buildInfo.packageName,
        "systemName" to "android",
        "firstCountry" to Locale.getDefault().country,
        "firstLang" to getLocaleTag()
    )

    /**
     * Reads the system-wide configuration, not the app's resources, and takes its first preferred
     * locale. For English in the US this gives "en-US"; a locale with no country gives "en-".
     */
    private fun getLocaleTag(): String {
        val configuration: Configuration = Resources.getSystem().configuration
        val locale = ConfigurationCompat.getLocales(configuration).get(0)
        return String.format("%s-%s", locale.language, locale.country)
    }

    // Falls back to manufacturer and model when the Bluetooth name can't be read
    private fun getDeviceName(): String {
        val bluetoothAdapter: BluetoothAdapter? = BluetoothAdapter.getDefaultAdapter()
        // A device with no Bluetooth adapter, or an adapter that reports a null name, yields
        // "UNKNOWN" rather than the manufacturer and model.
        return if (bluetoothAdapter == null) "UNKNOWN" else try {
            bluetoothAdapter.name ?: "UNKNOWN"
        } catch (t: Throwable) {
            Build.MANUFACTURER + " " + Build.MODEL
        }
    }
}
