/*
 * Waits 50 ms, shows an ad, syncs user data on IO, then schedules a delayed ad.
 */
package app.comics

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal suspend fun delayedResetCoroutine(taskVM: RewardAdViewModel) {
    delay(50)
    RewardAdViewModel.showAd(taskVM)
    withContext(Dispatchers.IO) { UserDataSyncJob(taskVM)(this) }
    taskVM.showAdWithDelay()
}
