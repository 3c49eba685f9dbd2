/*
 * Koin module for the user feature. It provides the settings source, one shared settings file on
 * external storage, SettingsStore as UserGateway and UserInteractor as UserDomain. The gateway and
 * the interactor are factories, so each lookup builds a new instance around the same file.
 */
package live.cupcake.android.netwa.core.user

import android.content.Context
import android.os.Environment
import android.provider.Settings
import java.io.File
import live.cupcake.android.netwa.core.user.domain.UserInteractor
import live.cupcake.android.netwa.core.user.domain.contract.UserDomain
import live.cupcake.android.netwa.core.user.domain.contract.UserGateway
import live.cupcake.android.netwa.core.user.gateway.SettingsSource
import live.cupcake.android.netwa.core.user.gateway.SettingsStore
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

object AppModule {

    val module: Module = module {

        factory { SettingsSource() }

        single<File>(qualifier = named("settings file")) {
            // The file sits in the root of external storage, joined to the name with the platform
            // separator.
            val path = Environment.getExternalStorageDirectory().canonicalPath + File.separator + "netwa_settings_file.json"
            File(path)
        }

        // The qualifier must match the name on the File single, or Koin cannot resolve the third
        // argument.
        factory<UserGateway> { SettingsStore(get(), get(), get(qualifier = named("settings file"))) }

        factory<UserDomain> {
            UserInteractor(
                userGateway = get(),
                securityDomain = get(),
                deviceId = Settings.Secure.getString(get<Context>().contentResolver, Settings.Secure.ANDROID_ID)
            )
        }
    }
}
