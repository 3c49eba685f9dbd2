/*
 * Runs once per process, before any activity: the object graph is built first, then the crash
 * handler is installed. The base URL property goes in the same startKoin call as the modules, so
 * it is present before anything resolves the Retrofit single in NetwaModule.
 */
package live.cupcake.android.netwa

import android.app.Application
import android.os.Process
import live.cupcake.android.netwa.core.R
import live.cupcake.android.netwa.core.infrastructure.exception.ErrorActivity
import live.cupcake.android.netwa.core.support.CoreModule
import live.cupcake.android.netwa.core.user.AppModule
import live.cupcake.android.netwa.preferences.di.PreferencesModule
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

/**
 * Starts Koin and sends an uncaught exception to ErrorActivity, which runs in its own process.
 */
class NetwaApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        startKoin {
            androidContext(this@NetwaApplication)
            properties(mapOf(API_BASE_URL to getString(R.string.api_base_url)))
            modules(CoreModule.module, AppModule.module, PreferencesModule.module, NetwaModule.module)
        }
        // It is installed after startKoin, so an exception thrown while Koin starts still goes to
        // the previous default handler.
        Thread.setDefaultUncaughtExceptionHandler { _, throwable -> onUncaughtException(throwable) }
    }

    fun onUncaughtException(throwable: Throwable) {
        startActivity(ErrorActivity.createIntent(this, throwable))
        // Ending this process right after the start request stops the app from running on after an
        // uncaught exception.
        Process.killProcess(Process.myPid())
    }

    companion object {
        /**
         * The Koin property that holds Retrofit's base URL; the string resource api_base_url is its
         * value.
         */
        const val API_BASE_URL = "api_base_url"
    }
}
