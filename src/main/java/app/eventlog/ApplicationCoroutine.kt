package app.eventlog

import android.app.Application
import com.appsflyer.AppsFlyerLib
import kotlinx.coroutines.CoroutineScope

/** Sends one event with its values to AppsFlyer; pairs with a null value are left out. */
class ApplicationCoroutine(
    private val application: Application,
    private val eventName: String,
    private val values: Array<out Pair<String, Any?>>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val eventValues = HashMap<String, Any>()
        for ((key, value) in values) {
            if (value != null) eventValues[key] = value
        }
        AppsFlyerLib.getInstance().logEvent(application, eventName, eventValues)
    }
}
