/*
 * Sets up the Facebook and Audience Network SDKs once remote config is available. initialize
 * registers a CallbackDispatcher branch 0 call with the global config holder and passes itself
 * along, so the ad SDK later reports back to onInitialized. That callback logs the result and, in
 * debug mode only, turns on extra SDK diagnostics.
 */
package app.init

import android.content.Context
import com.facebook.FacebookSdk
import com.facebook.LoggingBehavior
import com.facebook.ads.AdSettings
import com.facebook.ads.AudienceNetworkAds
import app.boot.GlobalConfigHolder
import util.ActivityTracker
import app.util.AppLog

class FacebookInitializer: AppInitializerBase, AudienceNetworkAds.InitListener {
    override var initialized = false

    //FB初始化配置
    override suspend fun initialize(context: Context) {
        GlobalConfigHolder.whenConfigReady { CallbackDispatcher(0, context, this@FacebookInitializer)(it) }
        // initialized becomes true as soon as the callback is registered, before the config has
        // arrived or the SDKs are set up.
        initialized = true
    }

    override fun onInitialized(result: AudienceNetworkAds.InitResult?) {
        AppLog.d("FBAudienceNetwork", result?.message)
        if (ActivityTracker.isDebugMode()) {
            // 添加测试设备 ID
            AdSettings.addTestDevice("00000000-0000-0000-0000-000000000000")
            // 启用 SDK 调试日志
            FacebookSdk.h = true
            // 添加 APP_EVENTS 日志行为，已有 GRAPH_API_DEBUG_INFO 时补上 GRAPH_API_DEBUG_WARNING
            val behavior = LoggingBehavior.APP_EVENTS
            val behaviors = FacebookSdk.b
            synchronized(behaviors) {
                behaviors.add(behavior)
                // While the set is locked, the warning level is added only when the info level is
                // already present and the warning is not.
                if (behaviors.contains(LoggingBehavior.GRAPH_API_DEBUG_INFO)) {
                    val warning = LoggingBehavior.GRAPH_API_DEBUG_WARNING
                    if (!behaviors.contains(warning)) {
                        behaviors.add(warning)
                    }
                }
            }
        }
    }
}
