/*
 * Holds two app-wide flags on one shared instance, reads the A/B mode from preferences on each
 * access, and copies out the tracked activities.
 */
package config

import android.app.Activity
import app.prefs.AppPrefs
import util.ActivityTracker

/** App-wide switches, the A/B mode and the open activities. */
class AppConfig {
    @JvmField
    var isRestricted = false

    @JvmField
    var serviceBlocked = false

    /**
     * toList makes a new list, so callers can iterate it while activities open or close.
     */
    fun activityList(): List<Activity> = ActivityTracker.activities.toList()

    companion object {
        @JvmStatic
        val instance = AppConfig()

        @JvmStatic
        val mode
            get() = AppPrefs.userABItem
    }
}
