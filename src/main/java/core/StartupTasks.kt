package core

import app.animation.ConfigLoadCallback
import app.boot.DomainRepairManager
import app.boot.GlobalConfigHolder
import app.boot.InitJob
import app.boot.LoadConfigJob
import app.boot.RefreshAllJob
import app.boot.forwardGlobalConfig
import app.boot.initFirestore
import app.prefs.DebugPrefs
import app.ui.LambdaDispatcher
import app.util.AppLog
import com.britevo.comics.MainApp
import com.britevo.comics.model.dto.BaseResp
import com.britevo.comics.model.dto.GlobalConfigRespModel
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.single
import org.koin.core.context.GlobalContext

/**
 * The steps MainApp.onCreate runs, in its order: the application initializers, the backend
 * domain, the global config (fetched with retries, applied, saved), and the remaining jobs.
 */
object StartupTasks {

    /** Runs every application-context initializer (log files, router) not yet initialized. */
    suspend fun prepare(app: MainApp) = coroutineScope {
        RefreshAllJob(app)
    }

    /**
     * Loads the backend domain: the debug baseUrl when one is set, else the Firestore adminUrl
     * entry (up to 15 seconds).
     */
    suspend fun loadSettings() {
        val debugUrl = runCatching { GlobalContext.get().get<DebugPrefs>().baseUrlItem.value as String? }
            .getOrNull()?.takeIf { it.isNotBlank() }
        if (debugUrl != null) {
            DomainRepairManager.currentDomain = debugUrl
            return
        }
        runCatching { initFirestore() }.onFailure { AppLog.error(it) }
    }

    /** One POST globalConfig; throws when neither the body nor the error body holds a reply. */
    suspend fun fetchRemoteConfig(): BaseResp<GlobalConfigRespModel> = forwardGlobalConfig().single()

    fun onConfigRetry(e: Throwable) {
        AppLog.d("[GlobalConfig] retry after: ${e.message}")
    }

    /** Saves the loaded config, or restores the saved one when none was loaded. */
    suspend fun onConfigCompleted(e: Throwable?) {
        suspendCoroutineUninterceptedOrReturn<Any?> { cont -> ConfigLoadCallback(3, cont, 1).invoke(null, e, cont) }
    }

    /** Publishes the config and runs the callbacks that waited for it. */
    fun applyRemoteConfig(cfg: BaseResp<GlobalConfigRespModel>) {
        val config = cfg.data ?: return
        GlobalConfigHolder.configState.value = config
        LambdaDispatcher(12).invoke(config)
        val pending = synchronized(GlobalConfigHolder.pendingCallbacks) {
            GlobalConfigHolder.pendingCallbacks.toList().also { GlobalConfigHolder.pendingCallbacks.clear() }
        }
        pending.forEach { it(config) }
    }

    fun onConfigStart() {
        AppLog.d("[GlobalConfig] loading")
    }

    fun onConfigError(e: Throwable) {
        AppLog.error(e)
    }

    suspend fun cleanUp() {
        InitJob()
    }

    suspend fun finish(app: MainApp) {
        LoadConfigJob(app)
    }
}
