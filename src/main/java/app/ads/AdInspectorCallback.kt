package app.ads

import app.util.AppLog
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.OnAdInspectorClosedListener

/**
 * Told when the AdMob ad inspector (opened from debug builds) closes; kind names the screen that
 * opened it. A failed close is logged with its error, a normal close is logged only at debug level.
 */
class AdInspectorCallback(private val kind: Int) : OnAdInspectorClosedListener {
    override fun onAdInspectorClosed(error: AdError?) {
        if (error != null) {
            AppLog.error("ad inspector ($kind) closed with error: $error")
        } else {
            AppLog.d("ad inspector ($kind) closed")
        }
    }
}
