/*
 * Acts as a callback that takes one untyped argument and behaves according to kind: 0 starts
 * AppsFlyer when the global config enables it, 1 launches referrer tracking with that config, and
 * any other value registers the context in a Koin module.
 */
package app.init

import android.app.Application
import android.content.Context
import androidx.lifecycle.viewModelScope
import app.cache.ClassNameCache
import app.init.AfEventLogger as AnalyticsFlags
import com.appsflyer.AppsFlyerLib
import com.toonink.funcomics.R
import com.britevo.comics.model.dto.GlobalConfigRespModel
import kotlinx.coroutines.launch
import org.koin.core.module.Module
import org.koin.dsl.bind
import app.init.AppsFlyerConversionLogger as AppsFlyerConfig
import app.util.AppLog

class InitStep(private val context: Context, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // Kinds 0 and 1 expect a GlobalConfigRespModel; any other argument type throws
                // ClassCastException.
                val config = p1 as GlobalConfigRespModel
                if (config.isAfLog) {
                    AppLog.d("AppsFlyerLogger is enabled")
                    // The flag is set before init, so it reads true even if the SDK start fails
                    // afterwards.
                    AnalyticsFlags.initialized = true
                    val listener = AppsFlyerConfig(5)
                    val afLogger = AppsFlyerLib.getInstance()
                    afLogger.setDebugLog(false)
                    // Both init and start use the context captured when this step was constructed.
                    afLogger.init(context.getString(R.string.appsflyer_app_id), listener, context)
                    afLogger.start(context)
                } else {
                    AppLog.d("AppsFlyerLogger is disabled")
                }
            }

            1 -> {
                val config = p1 as GlobalConfigRespModel
                with(DeepLinkManager) {
                    // Tracking runs in the view model's scope, so it is cancelled when that scope
                    // is cleared.
                    deepLinkViewModel.value.viewModelScope.launch {
                        ReferrerTracker(context, config).track()
                    }
                }
            }

            else -> {
                val module = p1 as Module
                if (context is Application) {
                    // An Application is bound both as Application and as Context; any other
                    // context is bound only as Context.
                    module.single<Application> { context } bind Context::class
                } else {
                    module.single<Context> { context }
                }
            }
        }
    }
}
