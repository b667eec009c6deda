/*
 * Starts the IronSource SDK with the app key from string resources; a blank key skips setup and
 * leaves initialized false. The same object serves as activity lifecycle callbacks: each started
 * activity runs the integration check, and resume and pause are forwarded to IronSource, while the
 * other callbacks do nothing.
 */
package app.init

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import app.init.IronSourceInitListener as d_2
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.integration.IntegrationHelper
import com.toonink.funcomics.R
import app.util.AppLog

class IronSourceInitializer: AppInitializerBase, Application.ActivityLifecycleCallbacks {
    override var initialized = false


    override suspend fun initialize(context: Context) {
        val appKey = context.getString(R.string.iron_source_app_key)

        if (appKey.isBlank()) {
            AppLog.d("IronSource appKey is empty")
            return
        }

        IronSource.init(context, appKey, d_2(11, context, this))

        // initialized is set right after init is called, without waiting for the listener.
        initialized = true
    }

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {

    }

    override fun onActivityStarted(activity: Activity) {
        IntegrationHelper.validateIntegration(activity)
    }

    override fun onActivityResumed(activity: Activity) {
        IronSource.onResume(activity)
    }

    override fun onActivityPaused(activity: Activity) {
        IronSource.onPause(activity)
    }

    override fun onActivityStopped(activity: Activity) {

    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

    }

    override fun onActivityDestroyed(activity: Activity) {

    }
}
