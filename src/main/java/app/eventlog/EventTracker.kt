/*
 * Sends each logged event to up to four sinks from one call, using its own IO-backed scope or the
 * sinks' scopes. The FB and AF branches run only when the matching flag in config is true, so
 * neither runs while config is null; the event store and TrackingLogger always get the event
 * merged with commonParams and an ab entry.
 */
package app.eventlog

import app.boot.GlobalConfigHolder as ConfigObserver
import app.prefs.AppPrefs
import app.track.TrackingCoroutine
import app.track.TrackingLogger
import app.ui.LambdaDispatcher
import util.ActivityTracker
import app.init.AfEventLogger
import com.britevo.comics.model.dto.GlobalConfigRespModel
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.Dispatchers

object EventTracker : CoroutineScope {
    @JvmField
    var config: GlobalConfigRespModel? = null

    /**
     * SupervisorJob keeps one failed logging coroutine from cancelling the others.
     */
    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.IO

    @JvmField
    var commonParams: Map<String, Any?> = emptyMap()

    init {
        ConfigObserver.whenConfigReady { LambdaDispatcher(12)(it) }
    }

    @JvmStatic
    fun logEvent(eventName: String, vararg values: Pair<String, Any?>) {
        if (config?.isFbLog == true) {
            val map = values.toMap()
            launch(block = FbLogCoroutine(eventName, map))
        }

        if (config?.isAfLog == true) {
            val c = values.copyOf()
            val b = ActivityTracker.getApplication()
            if (AfEventLogger.initialized) {
                AfEventLogger.launch(block = ApplicationCoroutine(b, eventName, c))
            }
        }

        val abGroup = AppPrefs.userABItem.value
        // Added last, so ab overrides a same-named key from values or commonParams; a null group
        // becomes "A".
        val ab = mapOf("ab" to (abGroup ?: "A"))
        EventStore.launch {
            // The store gets only non-null values, each turned to a string: ("page" to 3, "x" to
            // null) sends page="3" and drops x.
            SendEventTask(
                LinkedHashMap((values.toMap() + commonParams + ab).filterValues { it != null }.mapValues { it.value.toString() }),
                eventName
            )()
        }
        TrackingLogger.launch(
            block = TrackingCoroutine(
                eventName,
                values.toMap() + commonParams + ab
            )
        )
    }

    /** This tracker's own coroutine scope. */
    val scope: CoroutineScope get() = this
}
