package app.boot

import android.app.Activity
import android.app.Application
import android.os.Bundle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ParametersBuilder
import com.google.firebase.inappmessaging.FirebaseInAppMessaging
import com.google.firebase.inappmessaging.FirebaseInAppMessagingClickListener
import com.google.firebase.inappmessaging.FirebaseInAppMessagingImpressionListener
import com.google.firebase.inappmessaging.model.Action
import com.google.firebase.inappmessaging.model.InAppMessage
import util.ActivityTracker

/**
 * Registers itself as impression and click listener of FirebaseInAppMessaging while an activity is resumed, and removes
 * itself again on pause, stop or destroy.
 */
class ActivityLifecycleTracker : Application.ActivityLifecycleCallbacks, CoroutineScope, FirebaseInAppMessagingImpressionListener, FirebaseInAppMessagingClickListener {
	@JvmField
	val dispatcher = kotlinx.coroutines.Dispatchers.IO

	override val coroutineContext: CoroutineContext
		get() = dispatcher

	override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
	}

	override fun onActivityResumed(activity: Activity) {
		// Register this tracker in both listener maps
		FirebaseInAppMessaging.getInstance().apply {
			// Keyed by this tracker, so a repeated resume overwrites the entry rather than adding
			// a second one.
			addImpressionListener(this@ActivityLifecycleTracker)
			addClickListener(this@ActivityLifecycleTracker)
		}
	}

	override fun onActivityStopped(activity: Activity) {
		// Remove
		FirebaseInAppMessaging.getInstance().apply {
			removeImpressionListener(this@ActivityLifecycleTracker)
			removeClickListener(this@ActivityLifecycleTracker)
		}
	}

	override fun onActivityDestroyed(activity: Activity) {
		// Remove
		FirebaseInAppMessaging.getInstance().apply {
			removeImpressionListener(this@ActivityLifecycleTracker)
			removeClickListener(this@ActivityLifecycleTracker)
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
		FirebaseInAppMessaging.getInstance().apply {
			// Pause, stop and destroy each remove the same keys, and removing an absent key has no
			// effect.
			removeImpressionListener(this@ActivityLifecycleTracker)
			removeClickListener(this@ActivityLifecycleTracker)
		}
	}

	override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
	}

	override fun onActivityStarted(activity: Activity) {
	}

	/** Logs the shown message's campaign (id and name) to Firebase Analytics. */
	override fun impressionDetected(inAppMessage: InAppMessage) {
		val parameters = ParametersBuilder().also(CampaignEventLogger(inAppMessage, 0))
		FirebaseAnalytics.getInstance(ActivityTracker.getContext()).logEvent("fiam_impression", parameters.bundle)
	}

	/** Logs the clicked message's campaign (id and name) to Firebase Analytics. */
	override fun messageClicked(inAppMessage: InAppMessage, action: Action) {
		val parameters = ParametersBuilder().also(CampaignEventLogger(inAppMessage, 1))
		FirebaseAnalytics.getInstance(ActivityTracker.getContext()).logEvent("fiam_action", parameters.bundle)
	}

	companion object {
		/** The activities MainApp's callbacks have seen, the latest on top. */
		val currentActivity = java.util.Stack<Activity>()
	}
}
