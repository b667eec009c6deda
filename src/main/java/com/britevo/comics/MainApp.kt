/*
 * Application class that starts Koin, tracks activities, runs startup work and builds Coil's image
 * loader. Koin is configured from init so it is up before onCreate, which registers two lifecycle
 * callbacks and spreads StartupTasks steps over this IO scope, AppScope and BackgroundScope,
 * blocking the main thread only for loadSettings.
 */
package com.britevo.comics

import android.app.Activity
import android.app.Application
import android.content.Context
import androidx.multidex.MultiDex
import coil.ImageLoader
import coil.ImageLoaderFactory
import coil.memory.MemoryCache
import coil.request.CachePolicy
import com.safedk.android.internal.DexBridge
import com.safedk.android.utils.Logger
import common.ImageCaches
import app.eventlog.LargeBitmapGuard
import app.eventlog.WatermarkDrawable
import common.retryWithDelay
import app.boot.ActivityCallbacks
import app.boot.ActivityLifecycleTracker
import app.boot.ItemsLaunchJob
import app.boot.StartupHandler
import core.AppScope
import core.BackgroundScope
import core.StartupTasks
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.koin.android.ext.android.inject
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.startup.onKoinStartup
import org.koin.core.annotation.KoinExperimentalAPI
import org.koin.core.qualifier.named

@OptIn(KoinExperimentalAPI::class)
class MainApp : Application(), CoroutineScope,
    ImageLoaderFactory {
    /**
     * Launches from this class run on IO with no Job, so no parent cancels them together.
     */
    override val coroutineContext: CoroutineContext = Dispatchers.IO
    /**
     * inject is lazy, so the named client is resolved only when newImageLoader first reads it.
     */
    private val coilClient: OkHttpClient by inject(named("coil_client"))
    private val placeholderLazy = lazy<WatermarkDrawable?> { WatermarkDrawable(this) }
    val memoryCacheLazy = lazy { ImageCaches.memoryCache() }
    val diskCacheLazy = lazy { ImageCaches.diskCache() }


    /**
     * onKoinStartup is called from the constructor so AndroidX Startup can start Koin before
     * onCreate; the handler configures the KoinApplication it is given.
     */
    init {
        onKoinStartup {
            StartupHandler(this@MainApp, 1).invoke(this)
        }
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Runs right after attach so classes in secondary dex files are loadable before onCreate.
        MultiDex.install(this)
    }

    override fun onCreate() {
        Logger.d("SafeDK|SafeDK: App> Lcom/britevo/comics/MainApp;->onCreate()V")
        DexBridge.appClassOnCreateBefore(this)
        super.onCreate()
        registerActivityLifecycleCallbacks(ActivityLifecycleTracker())
        // The second callback's handlers pass their value to a StartupHandler built with argument
        // 0 and push the activity onto ActivityLifecycleTracker.currentActivity.
        registerActivityLifecycleCallbacks(ActivityCallbacks(ArrayList(), { StartupHandler(this, 0).invoke(it)
        }) {
            ActivityLifecycleTracker.currentActivity.push(it)
        })

        launch {
            StartupTasks.prepare(this@MainApp)
        }
        // Blocks the main thread until loadSettings returns; the prepare launched above may still
        // be running meanwhile.
        runBlocking {
            StartupTasks.loadSettings()
        }
        // onStart runs before the fetch, onCompletion sits above onEach so it also sees
        // applyRemoteConfig failures, and catch handles errors from every stage; flowOn moves only
        // the fetch onto Default.
        flow { emit(StartupTasks.fetchRemoteConfig()) }
            .flowOn(Dispatchers.Default)
            .retryWithDelay(beforeRetry = { StartupTasks.onConfigRetry(it) })
            .onCompletion { StartupTasks.onConfigCompleted(it) }
            .onEach { StartupTasks.applyRemoteConfig(it) }
            .onStart { StartupTasks.onConfigStart() }
            .catch { StartupTasks.onConfigError(it) }
            .launchIn(AppScope)

        BackgroundScope.launch {
            StartupTasks.cleanUp()
        }
        launch {
            StartupTasks.finish(this@MainApp)
        }
    }


    /** Runs the activity-context initializers once the splash screen is created. */
    suspend fun dispatchInitialShortcut(activity: Activity) = coroutineScope {
        ItemsLaunchJob(this@MainApp, activity)
    }

    override fun newImageLoader(): ImageLoader = ImageLoader.Builder(this).run {
        error(placeholderLazy.value?.mutate())
        placeholder(placeholderLazy.value?.mutate())
        callFactory(coilClient)
        respectCacheHeaders(false)
        allowHardware(false)
        components {
            add(LargeBitmapGuard())
        }
        memoryCache { MemoryCache.Builder(this@MainApp).build() }
        diskCachePolicy(CachePolicy.ENABLED)
        memoryCachePolicy(CachePolicy.ENABLED)
        build()
    }
}
