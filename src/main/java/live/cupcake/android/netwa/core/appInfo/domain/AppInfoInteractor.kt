/*
 * Builds its text from BuildInfo values fixed when BuildInfo was built and from the device's
 * Android release; it does no I/O even though it suspends.
 */
package live.cupcake.android.netwa.core.appInfo.domain

import android.os.Build
import live.cupcake.android.netwa.core.appInfo.domain.api.AppInfoDomain
import live.cupcake.android.utils.BuildInfo

class AppInfoInteractor(private val buildInfo: BuildInfo) : AppInfoDomain {
    /**
     * One line, for example "1.0 (release) com.yansa.track, Android 15".
     */
    override suspend fun getAppInfo(): String =
        "${buildInfo.version} (${buildInfo.buildType}) ${buildInfo.packageName}, Android ${Build.VERSION.RELEASE}"
}
