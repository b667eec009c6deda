/*
 * Defines the backend, storage, repository, view-model and dialog Koin modules. Most definitions
 * forward to ContinueReading with a kind number, through singleOf (one instance per container) or
 * factoryOf (a new instance per request). Retrofit, and every API created from it, rests on the
 * OkHttpClient and Moshi singles, and the database rests on the Application that Koin provides.
 * The dialog module also pulls in scopeMiscLoad.
 */
package app.boot

import ads.AdsViewModel
import android.app.Application
import androidx.room.Room
import app.api.ComicApi
import app.api.ConfigApi
import app.api.FeedbackApi
import app.api.RewardApi
import app.api.UserApi
import app.billing.BillingManager
import app.billing.ComicApiHolder
import app.billing.ComicLocalRepository
import app.billing.ComicRepository
import app.billing.DatabaseHolder
import app.billing.PurchaseRepository
import app.billing.UserPageAbDeps
import app.comics.AuthorViewModel
import app.comics.ComicDataViewModel
import app.comics.ComicDetailViewModel
import app.comics.ComicDetailViewModel2
import app.comics.ComicDetailViewModel3
import app.comics.ComicListViewModel
import app.comics.DownloadQueueViewModel
import app.comics.FeedbackViewModel
import app.comics.HomeViewModel2
import app.comics.InAppViewModel
import app.comics.MangaViewModel
import app.comics.PurchaseViewModel
import app.comics.PurchaseViewModel2
import app.comics.RewardAdViewModel
import app.comics.VipViewModel
import app.dialog.DialogHost
import app.eventlog.HttpLogBuffer
import app.pelnefen.AgeConfirmDialog
import app.pelnefen.HomeVipDialog
import app.pelnefen.UserVipDialog
import app.pelnefen.VipStatusDialog
import app.prefs.DebugPrefs
import app.util.AppLog
import coil.Coil
import coil.ImageLoader
import com.britevo.comics.MainDatabase
import com.britevo.comics.api.PurchaseApi
import com.facebook.appevents.i
import com.squareup.moshi.Moshi
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * The Koin modules StartupHandler loads besides the view models of LambdaDispatcher(9) and
 * ConfigHolder.module. The definition bodies are ContinueReading's kinds.
 */
object Notification2 {

    /** Until a domain is known requests go here; DynamicDomainInterceptor rewrites each one. */
    private const val PLACEHOLDER_URL = "http://localhost/"

    /**
     * Each request runs ContinueReading(kind) with the Koin scope and parameters; the reified cast
     * throws ClassCastException at resolution if that kind builds a different type.
     */
    private inline fun <reified T> Module.factoryOf(kind: Int) =
        factory<T> { params -> ContinueReading(kind)(this, params) as T }

    /**
     * Built once, on the first get, then returned to every caller.
     */
    private inline fun <reified T> Module.singleOf(kind: Int) =
        single<T> { params -> ContinueReading(kind)(this, params) as T }

    /** The backend: Moshi, the OkHttp clients, Retrofit and its APIs. */
    val moduleC = module {
        single<Moshi> { i.h() }
        // The log flag is read through a lambda, so turning logApiInfoItem on or off takes effect
        // without rebuilding the client.
        single<OkHttpClient> {
            val debugPrefs = get<DebugPrefs>()
            val logger = HttpLogBuffer({ debugPrefs.logApiInfoItem.value == true }) { AppLog.d(it) }
            // Interceptors run in the order they are added, so the body logger sees each request
            // after DynamicDomainInterceptor has rewritten it.
            OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(DynamicDomainInterceptor())
                .addInterceptor(HttpLoggingInterceptor(logger).setLevel(HttpLoggingInterceptor.Level.BODY))
                .build()
        }
        // Images come from any host, so this client does not go through the dynamic domain.
        single<OkHttpClient>(named("coil_client")) {
            OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build()
        }
        // The application's Coil loader, which MainApp.newImageLoader builds with coil_client.
        single<ImageLoader>(named("coil_client")) { Coil.imageLoader(get<Application>()) }
        // A single: the base URL is chosen once, on first use, in this order: a non-blank current
        // domain, then a non-blank debug baseUrl, then the placeholder. Later domain changes reach
        // requests only through the interceptor.
        single<Retrofit> {
            val domain = DomainRepairManager.currentDomain?.takeIf { it.isNotBlank() }
                ?: (get<DebugPrefs>().baseUrlItem.value as String?)?.takeIf { it.isNotBlank() }
                ?: PLACEHOLDER_URL
            Retrofit.Builder()
                .baseUrl(if (domain.endsWith("/")) domain else "$domain/")
                .client(get())
                .addConverterFactory(MoshiConverterFactory.create(get()))
                .build()
        }
        // Each API is created once from the shared Retrofit, so every one uses the same client and
        // converter.
        single<ComicApi> { get<Retrofit>().create(ComicApi::class.java) }
        single<ConfigApi> { get<Retrofit>().create(ConfigApi::class.java) }
        single<FeedbackApi> { get<Retrofit>().create(FeedbackApi::class.java) }
        single<RewardApi> { get<Retrofit>().create(RewardApi::class.java) }
        single<UserApi> { get<Retrofit>().create(UserApi::class.java) }
        single<PurchaseApi> { get<Retrofit>().create(PurchaseApi::class.java) }
    }

    /** Local storage: the Room database and the debug settings. */
    val moduleD = module {
        // The file is named main_database, and Room applies the migrations listed in
        // MainDatabase.instance when an older file is opened.
        single<MainDatabase> {
            Room.databaseBuilder(get<Application>(), MainDatabase::class.java, "main_database")
                .addMigrations(*MainDatabase.instance.toTypedArray())
                .build()
        }
        singleOf<DatabaseHolder>(11)
        single<DebugPrefs> { DebugPrefs(get()) }
    }

    /** Repositories and services (ContinueReading kinds 4 to 11). */
    val moduleE = module {
        // Each number must match the ContinueReading branch that builds that type; a mismatch
        // shows up only when the type is first resolved.
        singleOf<BillingManager>(4)
        singleOf<ComicApiHolder>(5)
        singleOf<ComicRepository>(6)
        singleOf<UserPageAbDeps>(7)
        singleOf<AdsViewModel>(8)
        singleOf<ComicLocalRepository>(9)
        singleOf<PurchaseRepository>(10)
    }

    /**
     * View models (kinds 12 to 26): app-wide ones are single; those built for one comic or
     * author id, or held by an activity's ViewModelStore, are factories.
     */
    val moduleF = module {
        singleOf<InAppViewModel>(12)
        singleOf<PurchaseViewModel2>(13)
        singleOf<VipViewModel>(14)
        singleOf<ComicListViewModel>(15)
        singleOf<PurchaseViewModel>(16)
        singleOf<ComicDataViewModel>(17)
        singleOf<ComicDetailViewModel3>(18)
        singleOf<RewardAdViewModel>(19)
        // Factories give a new instance on every get, so nothing is shared between the screens
        // that ask for them.
        factoryOf<FeedbackViewModel>(20)
        factoryOf<DownloadQueueViewModel>(21)
        singleOf<ComicDetailViewModel>(22)
        factoryOf<MangaViewModel>(23)
        factoryOf<ComicDetailViewModel2>(24)
        singleOf<HomeViewModel2>(25)
        factoryOf<AuthorViewModel>(26)
        // The DialogHost constructor argument is resolved from this container by its type.
        single<DialogHost> { DialogHost(get()) }
        single { app.setup.SetupRepository() }
    }

    /** The pop-up dialogs (kinds 0 to 3) and the list scopeMiscLoad makes of them. */
    val moduleG = module {
        // Dialogs are factories, so each show gets a fresh dialog.
        factoryOf<HomeVipDialog>(0)
        factoryOf<UserVipDialog>(1)
        factoryOf<AgeConfirmDialog>(2)
        factoryOf<VipStatusDialog>(3)
        // scopeMiscLoad's definitions become part of this module when it is loaded.
        includes(scopeMiscLoad)
    }
}
