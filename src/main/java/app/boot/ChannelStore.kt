/*
 * Keeps a process-wide map of keyed shared flows that each replay their latest value; the default
 * flow is created on first read, and sendDefault emits into it asynchronously.
 */
package app.boot

import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

object ChannelStore {
    val channels = ConcurrentHashMap<String, MutableSharedFlow<Any>>()
    val defaultChannel: SharedFlow<Any>
        get() = channels.getOrPut("DEFAULT_CHANNEL") { MutableSharedFlow(replay = 1) }

    fun sendDefault(value: Any) {
        GlobalScope.launch { putChannelValue("DEFAULT_CHANNEL", value) }
    }
}
