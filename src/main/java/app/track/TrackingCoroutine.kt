package app.track

import app.logging.FirebaseEventLogger
import kotlinx.coroutines.CoroutineScope

/** Sends one event to Firebase Analytics; values are sent as strings and null values are left out. */
class TrackingCoroutine(
    private val eventName: String,
    private val params: Map<String, Any?>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val event = params.filterValues { it != null }.mapValues { it.value.toString() }
        FirebaseEventLogger(eventName, event).invoke(scope)
    }
}
