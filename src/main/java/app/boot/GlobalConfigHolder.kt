/*
 * Holds the loaded global config as Compose state, the lazily injected ConfigApi used to fetch it,
 * and a queue of callbacks waiting for the config.
 */
package app.boot

import androidx.compose.runtime.mutableStateOf
import app.api.ConfigApi
import com.facebook.appevents.Injection
import com.britevo.comics.model.dto.GlobalConfigRespModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.CoroutineContext

object GlobalConfigHolder : CoroutineScope {
    /**
     * Coroutines launched in this scope run on the IO dispatcher.
     */
    override val coroutineContext: CoroutineContext = Dispatchers.IO
    val configService: Lazy<ConfigApi> = Injection.inject(ConfigApi::class.java)
    @JvmField val configState = mutableStateOf<GlobalConfigRespModel?>(null)
    /**
     * Callbacks registered while configState is still null collect here in the order they were
     * registered.
     */
    val pendingCallbacks = mutableListOf<(GlobalConfigRespModel) -> Unit>()

    @JvmStatic fun getConfig(): GlobalConfigRespModel? = configState.value

    // Runs the callback now if the config is loaded, otherwise queues it
    fun whenConfigReady(callback: (GlobalConfigRespModel) -> Unit) {
        getConfig()?.let { callback(it) } ?: run {
            pendingCallbacks.add(callback)
        }
    }
}
