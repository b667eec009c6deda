/*
 * Turns the Mobile Ads initialization callback into a coroutine resume: on completion it logs each
 * adapter's state, registers a test device for ad requests in debug builds, and resumes the caller
 * suspended in the Admob initializer.
 */
package app.init

import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import util.ActivityTracker as AppInfo
import app.util.AppLog

class AdmobInitListener(val continuation: Continuation<Unit>) : OnInitializationCompleteListener {
    override fun onInitializationComplete(status: InitializationStatus) {
        // Each adapter becomes one "[name]: state: … description" string passed as varargs; a null
        // status prints null for both fields.
        AppLog.d("Admob init: ", *status.adapterStatusMap.map { "[${it.key}]: state: ${it.value?.initializationState} ${it.value?.description}" }
            .toTypedArray()
        )
        if (AppInfo.isDebug()) {
            val testDeviceIds: List<String> = listOf("560DD2FD67D930CEE2AEE5419D34CF07")
            val configuration = RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build()
            MobileAds.setRequestConfiguration(configuration)
        }
        // A continuation may be resumed only once, so this listener serves a single initialize
        // call.
        continuation.resume(Unit)
    }
}
