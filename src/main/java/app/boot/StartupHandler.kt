/*
 * Runs one of two startup actions on its argument, chosen by kind: 0 treats the argument as a
 * newly created Activity, and any other value treats it as the KoinApplication being started.
 */
package app.boot

import android.app.Activity

import com.britevo.comics.MainApp
import com.britevo.comics.activity.SplashActivity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import app.ui.LambdaDispatcher as ModuleDefinitions
import app.prefs.ConfigHolder

import org.koin.android.ext.koin.androidContext
import org.koin.core.KoinApplication
import org.koin.dsl.module

/**
 * Application 启动处理
 * kind 0：SplashActivity 创建时在 IO 调度器上启动初始化
 * kind 1：Koin 启动时声明 Android Context 并加载各模块
 */
class StartupHandler(val app: MainApp, val kind: Int) : (Any) -> Unit {
    override fun invoke(arg: Any) {
        when (kind) {
            0 -> {
                val activity = arg as Activity
                // Only SplashActivity instances trigger work, and each such creation launches
                // another shortcut dispatch in the app's scope on the IO dispatcher.
                if (activity is SplashActivity) app.launch(Dispatchers.IO) {
                    app.dispatchInitialShortcut(activity)
                }
            }
            else -> {
                // The argument must match the kind; a wrong type throws ClassCastException from
                // the cast.
                val koinApp = arg as KoinApplication
                // The Android context is registered before the modules are loaded, so definitions
                // that resolve the context can use it.
                koinApp.androidContext(app)
                koinApp.modules(
                    module { ModuleDefinitions(9)(this) },
                    ConfigHolder.module,
                    Notification2.moduleE,
                    Notification2.moduleG,
                    Notification2.moduleD,
                    Notification2.moduleC,
                    Notification2.moduleF
                )
            }
        }
    }
}
