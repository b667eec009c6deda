package app.boot

import android.app.Activity
import android.app.Application
import android.os.Bundle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/**
 * Registers itself in two listener maps of z8.p_2.a().b while an activity is resumed, and removes
 * itself again on pause, stop or destroy.
 */
class ActivityLifecycleTracker : Application.ActivityLifecycleCallbacks, CoroutineScope {
	@JvmField
	val dispatcher = kotlinx.coroutines.Dispatchers.IO

	override val coroutineContext: CoroutineContext
		get() = dispatcher

	override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
	}

	override fun onActivityResumed(activity: Activity) {
		// Register this tracker in both listener maps
		z8.p_2.a().apply {
			// Keyed by this tracker, so a repeated resume overwrites the entry rather than adding
			// a second one.
			b.e[this@ActivityLifecycleTracker] = j9.j_2().apply {
				a = this@ActivityLifecycleTracker
			}
			b.b[this@ActivityLifecycleTracker] = j9.i().apply {
				a = this@ActivityLifecycleTracker
			}
		}
	}

	override fun onActivityStopped(activity: Activity) {
		// Remove
		z8.p_2.a().apply {
			b.e.remove(this@ActivityLifecycleTracker)
			b.b.remove(this@ActivityLifecycleTracker)
		}
	}

	override fun onActivityDestroyed(activity: Activity) {
		// Remove
		z8.p_2.a().apply {
			b.e.remove(this@ActivityLifecycleTracker)
			b.b.remove(this@ActivityLifecycleTracker)
		}
	}

	/**
	 * Starts LifecycleTrackerStartJob on dispatcher as soon as the tracker is constructed.
	 */
	init {
		launch {
			LifecycleTrackerStartJob()
		}
	}

	override fun onActivityPaused(activity: Activity) {
		// Remove
		z8.p_2.a().apply {
			// Pause, stop and destroy each remove the same keys, and removing an absent key has no
			// effect.
			b.e.remove(this@ActivityLifecycleTracker)
			b.b.remove(this@ActivityLifecycleTracker)
		}
	}

	override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
	}

	override fun onActivityStarted(activity: Activity) {
	}

	companion object {
		/** The activities MainApp's callbacks have seen, the latest on top. */
		val currentActivity = java.util.Stack<Activity>()
	}
}
