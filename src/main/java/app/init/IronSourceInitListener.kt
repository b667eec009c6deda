package app.init

import android.app.Application
import android.content.Context
import app.util.AppLog
import com.ironsource.mediationsdk.sdk.InitializationListener

/**
 * IronSource init callback: once the SDK is ready, the initializer's lifecycle callbacks are
 * registered on the application so IronSource follows the foreground activity.
 */
class IronSourceInitListener(
    private val kind: Int,
    private val context: Context,
    private val callbacks: Application.ActivityLifecycleCallbacks,
) : InitializationListener {
    override fun onInitializationComplete() {
        AppLog.d("IronSource init complete")
        (context.applicationContext as? Application)?.registerActivityLifecycleCallbacks(callbacks)
    }
}
