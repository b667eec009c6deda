package app.eventlog

import android.os.Bundle
import com.facebook.appevents.AppEventsLogger
import kotlinx.coroutines.CoroutineScope
import util.ActivityTracker

/** Sends one event with its values to Facebook's app events; a null value is sent as "". */
class FbLogCoroutine(
    private val eventName: String,
    private val values: Map<String, Any?>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val bundle = Bundle()
        for ((key, value) in values) {
            bundle.putString(key, value?.toString() ?: "")
        }
        AppEventsLogger.newLogger(ActivityTracker.getApplication()).logEvent(eventName, bundle)
    }
}
