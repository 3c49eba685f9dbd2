/*
 * Registers the app's own Koin definitions: named constants, shared utilities, and one Retrofit
 * with its API interfaces. It also registers the auth, subscription and license chains, the error
 * alert interactor, and the Room database with its DAOs. A single builds one shared instance on
 * its first request, while a factory builds a new instance at every request. Each unqualified
 * get() resolves by the parameter type, so that type must be registered in one of the modules
 * started together, or resolution fails when the definition is first built.
 */
package live.cupcake.android.netwa

import androidx.room.Room
import com.google.gson.Gson
import live.cupcake.android.netwa.appInfo.api.AppInfoProvider
import live.cupcake.android.netwa.appInfo.data.AppInfoDelegate
import live.cupcake.android.netwa.core.R
import live.cupcake.android.netwa.core.appInfo.domain.AppInfoInteractor
import live.cupcake.android.netwa.core.auth.domain.AuthInteractor
import live.cupcake.android.netwa.core.auth.domain.boundary.AuthGateway
import live.cupcake.android.netwa.core.auth.domain.boundary.AuthUseCase
import live.cupcake.android.netwa.core.auth.remote.AuthConverter
import live.cupcake.android.netwa.core.auth.remote.AuthRemoteGateway
import live.cupcake.android.netwa.core.auth.remote.api.AuthApi
import live.cupcake.android.netwa.core.exception.domain.ExceptionInteractor
import live.cupcake.android.netwa.core.exception.domain.boundary.ExceptionAlertProvider
import live.cupcake.android.netwa.core.prompt.PromptBus
import live.cupcake.android.netwa.core.security.domain.SecurityInteractor
import live.cupcake.android.netwa.core.security.domain.boundary.SecurityDomain
import live.cupcake.android.netwa.core.session.domain.gateway.SessionGateway
import live.cupcake.android.netwa.core.session.gateway.SessionRepository
import live.cupcake.android.netwa.core.subscription.domain.contract.SubscriptionGateway
import live.cupcake.android.netwa.core.subscription.gateway.SubscriptionConverter
import live.cupcake.android.netwa.core.subscription.gateway.SubscriptionRemoteGateway
import live.cupcake.android.netwa.core.subscription.gateway.api.SubscriptionApi
import live.cupcake.android.netwa.infrastructure.db.DataBase
import live.cupcake.android.netwa.license.domain.LicenseInteractor
import live.cupcake.android.netwa.license.gateway.LicenseAgreementMapper
import live.cupcake.android.netwa.license.gateway.LicenseBoundGateway
import live.cupcake.android.netwa.license.gateway.api.LicenseApi
import live.cupcake.android.netwa.license.repository.LicenseRemoteSource
import live.cupcake.android.netwa.license.repository.LicenseRepository
import live.cupcake.android.utils.BuildInfo
import live.cupcake.android.utils.CrashReporter
import live.cupcake.android.utils.DefaultDispatcherProvider
import live.cupcake.android.utils.DispatcherProvider
import live.cupcake.android.utils.NetworkConnectivity
import live.cupcake.android.utils.StringGenerator
import live.cupcake.android.utils.preferences.base.PreferenceProperty
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * What the given modules inject and nothing else registers.
 */
object NetwaModule {
    val module = module {
        // It is qualified by name because a plain String single would clash with any other String
        // definition; ExceptionInteractor below reads it under this qualifier.
        single(named("support_link_qualifier")) { androidContext().getString(R.string.support_link) }
        // Resource ids are plain Ints, so these two definitions are told apart only by their
        // qualifiers.
        single(named("app_graph_id")) { R.navigation.app_graph }
        single(named("after_auth_destination_id")) { R.id.trackingProfilesFragment }

        single<DispatcherProvider> { DefaultDispatcherProvider() }
        single { StringGenerator() }
        single { BuildInfo(androidContext()) }
        single { CrashReporter(get(), get()) }
        single<SecurityDomain> { SecurityInteractor() }
        single { Gson() }
        single { NetworkConnectivity(androidContext()) }
        single { PromptBus(get()) }
        single<AppInfoProvider> { AppInfoDelegate(AppInfoInteractor(get())) }

        // One Retrofit serves every API interface. It is built on first request and takes the Gson
        // single above as its converter, so all responses parse with the same Gson.
        single {
            Retrofit.Builder()
                .baseUrl(getProperty(NetwaApplication.API_BASE_URL))
                .addConverterFactory(GsonConverterFactory.create(get()))
                .build()
        }
        // Retrofit.create builds a proxy from the interface's annotations; each proxy is kept as a
        // single and injected into the gateways by type.
        single { get<Retrofit>().create(AuthApi::class.java) }
        single { get<Retrofit>().create(SubscriptionApi::class.java) }
        single { get<Retrofit>().create(LicenseApi::class.java) }

        // This is a single because SessionRepository holds the session in memory: a factory would
        // hand every caller a fresh repository with no session.
        single<SessionGateway> { SessionRepository(get()) }
        // The converters are built inline rather than registered, so only these gateways get them.
        factory<AuthGateway> { AuthRemoteGateway(AuthConverter(), get(), androidContext(), get(), get()) }
        factory<AuthUseCase> { AuthInteractor(get(), get(), get(), get(), get()) }
        factory<SubscriptionGateway> { SubscriptionRemoteGateway(get(), SubscriptionConverter()) }
        factory { LicenseAgreementMapper() }
        factory<LicenseRemoteSource> { LicenseBoundGateway(get(), get()) }
        factory<LicenseRepository> { LicenseInteractor(get(), androidContext(), get(), get(), get(), get()) }

        // The subscription preference inside the lambda is looked up only when the lambda runs, so
        // it must be registered by then, not when this single is built.
        single<ExceptionAlertProvider> {
            ExceptionInteractor(
                gson = get(),
                context = androidContext(),
                exceptionLogger = get(),
                navigateId = R.id.authFragment,
                supportLink = get(named("support_link_qualifier")),
                // The server says the subscription is gone: the stored expiration date goes too.
                onNetwaSubscriptionException = {
                    get<PreferenceProperty<Long>>(named("subscription_expiration_date_pref")).value = 0L
                },
            )
        }

        // Room creates the database file netwa.db on first use; under another name it would start
        // from an empty database and leave the old data unread.
        single { Room.databaseBuilder(androidContext(), DataBase::class.java, "netwa.db").build() }
        // Each DAO is registered by its accessor's return type: ProfileDao comes from
        // getTrackingProfileDao, and TrackingProfileDao from getNotificationSettingsDao.
        single { get<DataBase>().getPushNotificationDao() }
        single { get<DataBase>().getTrackingProfileDao() }
        single { get<DataBase>().getNotificationSettingsDao() }
    }
}
