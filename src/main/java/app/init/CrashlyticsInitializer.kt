package app.init

import android.content.Context
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.CoroutineScope
import app.init.AppInitializerBase as CrashlyticsStartup

/**
 * 启动 Crashlytics SDK 并将初始化器标记为已完成的协程体。
 */
@Suppress("UNUSED_PARAMETER")
fun crashlyticsInitBlock(owner: CrashlyticsStartup, context: Context): suspend CoroutineScope.() -> Unit = {
    // 启动Crashlytics SDK
    FirebaseCrashlytics.getInstance()

    owner.initialized = true
}
