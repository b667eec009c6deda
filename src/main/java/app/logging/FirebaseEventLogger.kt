/*
 * Writes the event name and parameters to standard output, then copies every entry into a Bundle
 * as a string and logs it through the shared FirebaseAnalytics instance.
 */
package app.logging

import android.os.Bundle
import kotlinx.coroutines.CoroutineScope

class FirebaseEventLogger(
    private val eventName: String,
    private val params: Map<String, String>
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        println("[ON_EVENT]: $eventName: $params")
        val analytics = EventTracker.analyticsLazy.value
        val bundle = Bundle()
        for ((key, value) in params) {
            bundle.putString(key, value)
        }
        analytics.logEvent(eventName, bundle)
    }
}
