/*
 * Reads the package name, version name and debuggable flag once at construction; later reads
 * return the stored values.
 */
package live.cupcake.android.utils

import android.content.Context
import android.content.pm.ApplicationInfo
import android.os.Build

/**
 * The app's build as the installed package describes it.
 */
class BuildInfo(context: Context) {
    val packageName: String = context.packageName
    /**
     * A package with no versionName gives an empty string.
     */
    val version: String = context.packageManager.getPackageInfo(packageName, 0).versionName ?: ""
    /**
     * Set by the installed package's FLAG_DEBUGGABLE.
     */
    val buildType: String =
        if (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0) "debug" else "release"

    /**
     * The application id, which on Android is the package name.
     */
    val appId: String
        get() = packageName

    fun sdkInt(): Int = Build.VERSION.SDK_INT
}
