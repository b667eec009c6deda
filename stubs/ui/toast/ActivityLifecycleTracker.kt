/*
 * Stand-in for ActivityLifecycleTracker of the outside toast library that the app imports as
 * package ui.toast (no registry here serves it): the one tracker that the app's Toast init step
 * registers on the application, and the activity in front that it keeps.
 */
package ui.toast

import android.app.Activity
import android.app.Application
import android.os.Bundle

class ActivityLifecycleTracker private constructor() : Application.ActivityLifecycleCallbacks {
    /** The resumed activity, or null once it pauses or is destroyed. */
    @JvmField
    var currentActivity: Activity? = null

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityPaused(activity: Activity) {
        if (currentActivity === activity) currentActivity = null
    }

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        if (currentActivity === activity) currentActivity = null
    }

    companion object {
        private val instance = ActivityLifecycleTracker()

        @JvmStatic
        fun getInstance(): ActivityLifecycleTracker = instance
    }
}
