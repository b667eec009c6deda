package app.boot

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow

suspend fun CoroutineScope.putChannelValue(key: String, value: Any) {
    // Each key gets a flow that replays its latest value to new collectors
    val sendChannel = ChannelStore.channels.getOrPut(key) { MutableSharedFlow(replay = 1) }
    // Later collectors of this key see only the newest value.
    sendChannel.sendPayload(value)
}
