package app.init

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.CoroutineContext

/** Scope of the AppsFlyer event sink; initialized is set once AppsFlyer has been started. */
object AfEventLogger : CoroutineScope {
    override val coroutineContext: CoroutineContext = Dispatchers.IO

    @Volatile
    var initialized = false
}
