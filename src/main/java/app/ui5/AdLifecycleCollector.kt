/*
 * Ticks once a second while the activity is at least STARTED, and the loop restarts after each
 * stop and start.
 */
package app.ui5

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.britevo.comics.activity.AdActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class AdLifecycleCollector(
    private val activity: AdActivity,
) {
    // Once a second, publishes the time left on the ad and reacts when it runs out.
    suspend fun collect() {
        activity.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            while (isActive) {
                delay(1000)
                activity.playerView?.player?.let { it ->
                    val timeToLoad = (it.duration.coerceAtMost(activity.loadTimeoutMillis) - it.currentPosition).coerceAtLeast(0)
                    if (activity.playing.value && timeToLoad == 0L) activity.startPlaybackOnce()
                    // Once the countdown reaches zero, the published value shows as 1000, never 0.
                    activity.playbackPosition.longValue = timeToLoad.coerceAtLeast(1000)
                }
            }
        }
    }
}
