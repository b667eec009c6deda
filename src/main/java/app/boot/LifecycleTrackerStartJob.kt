package app.boot

import app.prefs.AppPrefs

/**
 * Applies the saved user AB variant's in-app messaging switch once, when the tracker starts; a
 * missing variant counts as "A" (messages suppressed).
 */
fun LifecycleTrackerStartJob() {
	SuppressInAppMessagingAction(AppPrefs.userABItem.value as String? ?: "A")
}
