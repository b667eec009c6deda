/*
 * Fetches advert quota on the IO dispatcher and copies the remaining and total counts into the
 * user state.
 */
package app.comics

import app.billing.ConsumeAdvtFetch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class QuotaFetchJob(private val vm: UserViewModel) {
    suspend fun run() {
        val advStatus = withContext(Dispatchers.IO) {
            ConsumeAdvtFetch(vm.userRepo).call()
        }
        val userQuota = advStatus?.userQuota ?: 0
        var totalQuota = advStatus?.totalQuota ?: 0
        // A total of 99999 or more becomes Int.MAX_VALUE, and a null status gives 0 for both
        // counts.
        if (totalQuota >= 99999) {
            totalQuota = Int.MAX_VALUE
        }
        vm.getStateFlow().transformAndEmit { (it as com.britevo.comics.viewmodel.UserState).copy(advtRemainedTimes = userQuota, advtTotalTimes = totalQuota) }
    }
}
