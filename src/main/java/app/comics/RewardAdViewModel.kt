/*
 * Holds reward counts, timestamps and task lists as Compose state. It also acts as a lifecycle
 * observer of an activity. On ON_CREATE it launches delayedResetCoroutine. On every ON_RESUME it
 * asks adsRepository to start loading for that activity. The helpers work through the current
 * activity's host composable: showAd shows a progress indicator, and showAdWithDelay can show a
 * billing model before hiding the host.
 */
package app.comics

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.RewardApi
import app.dialog.BillingRequest
import app.dialog.HostComposables
import app.dialog.ProgressIndicatorState
import util.ActivityTracker
import ads.AdsViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class RewardAdViewModel(
    val rewardApi: RewardApi,
    val adsRepository: AdsViewModel,
    val userVM: UserViewModel
) : ViewModel(), LifecycleEventObserver {

    @JvmField val rewardCount = mutableIntStateOf(0)
    val lastRewardTime = mutableLongStateOf(-1L)
    @JvmField val rewards = mutableStateOf(listOf<com.mellato.comics.common.model.RewardTask>())
    @JvmField val pendingRewards = mutableStateOf(listOf<com.mellato.comics.common.model.RewardTask>())

    companion object {
        // Does nothing when there is no current activity or that activity has no host.
        fun showAd(viewModel: RewardAdViewModel) {
            ActivityTracker.currentActivity?.let { activity ->
                HostComposables.hostOf(activity)?.let {
                    it.setValue(ProgressIndicatorState.Visible)
                    it.show()
                }
            }
        }
    }

    /**
     * With a model, the model is shown for delay milliseconds before the host is hidden. Without
     * one, the host is hidden immediately.
     */
    suspend fun showAdWithDelay(
        model: BillingRequest? = null,
        delay: Long = 1000L
    ) {
        // Any failure while reading the current activity is treated like a missing activity, and
        // the function returns.
        val activity = runCatching {
            ActivityTracker.currentActivity
        }.getOrNull() ?: return

        HostComposables.hostOf(activity)?.let { host ->
            if (model != null) {
                host.setValue(model)
                // The Long parameter shadows the function name here, but the call still resolves
                // to the coroutine delay function.
                delay(delay)
            }
            host.hide()
        }
    }

    fun refreshRewards() {
        viewModelScope.launch { ClockInStatusCoroutine(this@RewardAdViewModel).run() }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Lifecycle owners that are not an AppCompatActivity are ignored for every event.
        val activity = source as? AppCompatActivity ?: return
        when (event) {
            Lifecycle.Event.ON_CREATE -> viewModelScope.launch {
                delayedResetCoroutine(this@RewardAdViewModel)
            }

            Lifecycle.Event.ON_START -> {}
            // This runs on each resume, not only the first, so loading restarts every time the
            // activity returns to the foreground.
            Lifecycle.Event.ON_RESUME -> adsRepository.startLoading(activity)
            Lifecycle.Event.ON_PAUSE -> {}
            Lifecycle.Event.ON_STOP -> {}
            Lifecycle.Event.ON_DESTROY -> {}
            Lifecycle.Event.ON_ANY -> {}
        }
    }
}
