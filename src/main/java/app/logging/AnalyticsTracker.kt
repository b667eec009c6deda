/*
 * Holds debug preferences and fetches the platform ConnectivityManager service lazily, on first
 * access.
 */
package app.logging

import android.app.Application
import app.prefs.DebugPrefs

class AnalyticsTracker(
    context: Application,
    val debugKV: DebugPrefs
) {
    val lazyDebugStore = lazy { context.getSystemService(android.net.ConnectivityManager::class.java) }
}
