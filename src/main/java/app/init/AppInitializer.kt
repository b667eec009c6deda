/*
 * Defines the app's start-up steps as enum entries, each a suspend initialize that sets up one
 * library and then sets done, which backs the initialized flag from AppInitializerBase. Log
 * configures XLog with console and file output, Routes and Toast need an Application, and
 * ThreadPool, Applovin, Admob and WebViewCapturing run their work on the IO dispatcher. Admob
 * suspends until the SDK reports completion, while Applovin and WebViewCapturing mark done without
 * waiting for their callbacks. The companion's invoke selects an entry by declaration index, so
 * reordering entries changes what each index means.
 */
package app.init

import android.app.Application
import android.content.Context
import app.boot.GlobalConfigHolder
import com.wyjson.router.GoRouter
import com.wyjson.router.TaskThreadPoolSetup as TaskThreadPool
import com.britevo.comics.router.RouteTable
import com.applovin.sdk.AppLovinMediationProvider
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkInitializationConfiguration
import com.google.android.gms.ads.MobileAds
import com.toonink.funcomics.R
import app.device.DeviceIds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.elvishew.xlog.LogConfiguration
import com.elvishew.xlog.LogLevel
import com.elvishew.xlog.XLog
import com.elvishew.xlog.printer.AndroidPrinter
import com.elvishew.xlog.printer.file.FilePrinter
import com.elvishew.xlog.printer.file.backup.FileSizeBackupStrategy2
import com.elvishew.xlog.printer.file.clean.FileLastModifiedCleanStrategy
import com.elvishew.xlog.printer.file.naming.DateFileNameGenerator
import ui.toast.ActivityLifecycleTracker
import ui.toast.ToastHolder
import ui.toast.ToastStyle
import ui.toast.ToastUtil
import util.ActivityTracker as AppInfo
import app.util.AppLog
import java.io.File
import kotlin.coroutines.suspendCoroutine

/**
 * This is a tool class to initialize the app
 */
enum class AppInitializer : AppInitializerBase {
    Log {
        override suspend fun initialize(context: Context) {

            // Thread info, a stack trace of depth 5 and a border are added to every log line.
            val logConfig = LogConfiguration.Builder()
                .tag("X-LOG")
                // log every level
                .logLevel(LogLevel.ALL)
                .enableThreadInfo()
                .enableStackTrace(5)
                .enableBorder()
                .build()


            // Log files live in a cache subfolder, so clearing the app cache removes them; mkdir
            // is needed before the file printer writes there.
            val file = File(context.cacheDir, "xlog")
            if (!file.exists()) {
                file.mkdir()
            }

            // Console output is split into chunks of 4 * 1000 = 4000 characters.
            val androidPrinter = AndroidPrinter(4 * 1000)

            // A file is rolled over past 1048576 bytes (1 MiB) with up to 10 backups, and files
            // last modified more than 2592000000 ms (30 days) ago are deleted.
            val filePrinter = FilePrinter.Builder(file.absolutePath)
                .fileNameGenerator(DateFileNameGenerator())
                .backupStrategy(FileSizeBackupStrategy2(1048576L, 10))
                .cleanStrategy(FileLastModifiedCleanStrategy(2592000000L))
                .build()

            XLog.init(logConfig, androidPrinter, filePrinter)
            done = true
        }
    },
    Routes {
        override suspend fun initialize(context: Context) {
            // Only an Application context is accepted; an activity or other context throws instead
            // of initializing the router.
            if (context is Application) {
                // GoRouter
                synchronized(GoRouter::class.java) {
                    // The debuggable flag is set under the GoRouter class lock before init reads
                    // it.
                    GoRouter.debuggable = true
                }
                GoRouter.init(context)
                // Routes are registered after init, so the router must already be set up.
                RouteTable.register()
            } else {
                throw IllegalArgumentException("GoRouter must init in Application")
            }
            done = true
        }
    },
    Toast {
        override suspend fun initialize(context: Context) {
            val application = context.applicationContext as Application
            val style = ToastUtil.style
            // Setup runs only when any of application, strategy or style is missing; an existing
            // style is kept, otherwise ToastStyle(5) is used.
            if (ToastUtil.application == null || ToastUtil.strategy == null || style == null) {
                ToastUtil.application = application
                val tracker = ActivityLifecycleTracker.getInstance()
                application.registerActivityLifecycleCallbacks(tracker)
                val strategy = ToastHolder()
                ToastUtil.strategy = strategy
                // The strategy receives the application assigned just above.
                strategy.app = ToastUtil.application
                ToastUtil.style = style ?: ToastStyle(5)
            }
            done = true
        }
    },
    ThreadPool {
        override suspend fun initialize(context: Context) = withContext(Dispatchers.IO) {
            TaskThreadPool.config()
            done = true
        }
    },
    Applovin {
        override suspend fun initialize(context: Context) = withContext(Dispatchers.IO) {
            // A missing resource or a blank value both become null, so Applovin is skipped rather
            // than failing start-up.
            val apiKey = try {
                context.getString(R.string.applovin_app_key)
            } catch (t: Throwable) {
                null
            }?.takeIf { it.isNotBlank() }
            if (apiKey.isNullOrEmpty()) {
                AppLog.d("Applovin init canceled, apiKey is null")
            } else {

                val sdkInitConfig = AppLovinSdkInitializationConfiguration.builder(apiKey, context)
                    .setMediationProvider(AppLovinMediationProvider.MAX)
                if (AppInfo.isDebug()) {

                    // In debug builds this device's advertising id is listed as a test device, and
                    // verbose logging and the creative debugger are turned on.
                    val testDeviceAdvertisingId = DeviceIds.getAdvertisingId()
                    sdkInitConfig.setTestDeviceAdvertisingIds(listOf(testDeviceAdvertisingId))

                    AppLovinSdk.getInstance(context).apply {
                        settings.setVerboseLogging(true)
                        settings.setCreativeDebuggerEnabled(true)
                    }
                }
                // The empty completion callback means this step does not wait for Applovin to
                // finish initializing.
                AppLovinSdk.getInstance(context).initialize(sdkInitConfig.build()) { }

            }
            // Done is set even when Applovin was skipped for lack of a key.
            done = true
        }
    },
    Admob {
        override suspend fun initialize(context: Context) = withContext(Dispatchers.IO) {
            // Suspends until AdmobInitListener resumes the continuation, so done is set only after
            // the SDK reports completion.
            suspendCoroutine<Unit> { continuation ->
                MobileAds.initialize(context, AdmobInitListener(continuation))
            }
            done = true
        }
    },
    WebViewCapturing {
        override suspend fun initialize(context: Context) = withContext(Dispatchers.IO) {
            // Registers an InitStep of kind 0 to run once the global config is ready; done is set
            // right after registering, not after that callback runs.
            GlobalConfigHolder.whenConfigReady(InitStep(context, 0))
            done = true
        }
    },

    ;

    /**
     * Starts false for every entry and becomes true only through done.
     */
    override var initialized = false

    /** Set by each initializer at its end; the same flag the start-up jobs read as initialized. */
    var done: Boolean
        get() = initialized
        set(value) {
            initialized = value
        }

    /**
     * entries has 7 items, so an index outside 0 to 6 throws IndexOutOfBoundsException.
     */
    companion object {
        /** The initializer at [index] in declaration order, as the start-up lists name them. */
        operator fun invoke(index: Int): AppInitializer = entries[index]
    }
}
