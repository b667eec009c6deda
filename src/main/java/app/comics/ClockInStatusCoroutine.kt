/*
 * Asks the reward API for the clock-in state and copies the returned streak and last sign-in
 * timestamp into the view model's rewardCount and lastRewardTime. The request runs on the IO
 * dispatcher, and a missing user id, a network failure or an unparseable response ends run without
 * touching the view model.
 */
package app.comics

import util.ActivityTracker
import app.util.AppLog as Logger
import com.squareup.moshi.Moshi
import com.facebook.appevents.i
import com.google.common.reflect.v_2
import com.google.firebase.auth.FirebaseAuth
import com.britevo.comics.model.dto.ClockInStatusModel
import com.britevo.comics.viewmodel.ClockInStatusModelToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Call

class ClockInStatusCoroutine(
    private val viewModel: RewardAdViewModel,
) {
    private lateinit var call: Call<*>
    suspend fun run() {
        val isClockToday = v_2.l(viewModel.lastRewardTime.value)
        if (isClockToday) return

        val id = FirebaseAuth.getInstance().d() ?: return
        val param = runCatching { ActivityTracker.getAppPackageName() }.getOrNull()
        call = viewModel.rewardApi.getClockInStatus(id, param)
        // execute blocks, so it runs on Dispatchers.IO, and any exception it throws becomes a null
        // response instead of propagating.
        val resp = runCatching { withContext(Dispatchers.IO) { call.execute() } }.getOrNull()
        val body = resp?.body()
        // Without a body, try to read the model from the error body instead
        val parsed = if (body == null) {
            val adapter = (i.h() as Moshi)
                .adapter<Any>(ClockInStatusModelToken().type)
            resp?.errorBody()?.let { errorBody ->
                runCatching { adapter.fromJson(errorBody.source()) }
                    .onFailure { e -> Logger.logError("[API ERROR] $call: ${e.message}", e) }
                    .getOrNull()
            }
        } else {
            body
        }
        // A null from either branch, including when there was no response at all, returns early,
        // so the earlier view-model values stay as they were.
        val model = parsed as ClockInStatusModel? ?: return
        viewModel.rewardCount.value = model.signInStreak
        viewModel.lastRewardTime.value = model.lastSignInTimestamp
    }
}
