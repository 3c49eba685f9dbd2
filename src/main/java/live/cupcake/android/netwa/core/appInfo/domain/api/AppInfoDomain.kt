/*
 * Contract for a one-line description of the app build and the Android release.
 */
package live.cupcake.android.netwa.core.appInfo.domain.api

interface AppInfoDomain {
    suspend fun getAppInfo(): String
}
