/*
 * Fetches the ad status on the IO dispatcher and copies the user and total quotas into the user
 * state, using 0 for each when no data comes back.
 */
package app.comics

import app.billing.AdvtStatusFetcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

class QuotaLoadLambda(private val viewModel: UserViewModel) {
    suspend operator fun invoke() {
        val data = withContext(Dispatchers.IO) { AdvtStatusFetcher(viewModel.userRepo).fetch(this) as com.britevo.comics.model.dto.AdvtStatusModel? }
        val userQuota = data?.userQuota ?: 0
        val totalQuota = data?.totalQuota ?: 0
        // A total of 99999 or more is treated as unlimited
        val effectiveQuota = Ref.IntRef().apply {
            element = totalQuota
            // For example, 99999 becomes Int.MAX_VALUE while 500 stays 500.
            if (totalQuota >= 99999) element = Int.MAX_VALUE
        }
        viewModel.getStateFlow().transformAndEmit { UserStateCopier(userQuota, effectiveQuota).run(it as com.britevo.comics.viewmodel.UserState) }
    }
}
