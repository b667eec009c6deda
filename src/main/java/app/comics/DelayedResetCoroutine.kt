package app.comics

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal suspend fun delayedResetCoroutine(taskVM: RewardAdViewModel) {
    delay(50)
    taskVM.showAd()
    withContext(Dispatchers.IO) { UserDataSyncJob(taskVM) }
    taskVM.showAdWithDelay()
}
