/*
 * Packs three AdActivity callbacks into one function object chosen by kind. Kind 0 stops the
 * player and finishes the activity. Kind 1 launches ShowLoadedAd on AdManager.INSTANCE with the
 * activity's videoUrl, but only while playing. Any other kind returns the reward label text.
 */
package app.ui5

import ads.AdManager
import ads.ShowLoadedAd
import com.britevo.comics.activity.AdActivity
import kotlinx.coroutines.launch

class AdActivityAction(
    private val activity: AdActivity,
    private val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> run {
                activity.playerView?.player?.stop()
                activity.finish()
                Unit
            }
            1 -> run {
                if (activity.playing.value) {
                    val startAd = activity.videoUrl
                    AdManager.INSTANCE.launch {
                        (ShowLoadedAd(startAd, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)(this)
                    }
                }
                Unit
            }
            else -> run {
                // Seconds are truncated by integer division: a playbackPosition of 4500 gives
                // "Reward in 4 second".
                if (activity.loadStarted.value) "Reward granted" else {
                    "Reward in ${activity.playbackPosition.longValue / 1000} second"
                }
            }
        }
    }
}
