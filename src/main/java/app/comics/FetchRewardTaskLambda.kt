/*
 * Fetches the task status for taskType on the IO dispatcher and stores its tasks in
 * viewModel.pendingRewards. A failed call, or a response whose body and error body both yield no
 * model, returns without touching pendingRewards.
 */
package app.comics

import com.google.gson.reflect.TypeToken
import com.squareup.moshi.Moshi
import com.britevo.comics.model.dto.RewardTaskModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.util.AppLog
import util.ActivityTracker

class FetchRewardTaskLambda(
    private val viewModel: RewardAdViewModel,
    private val taskType: String
) {
    suspend operator fun invoke() {
        val call = viewModel.rewardApi.getTaskStatus(taskType, "other", ActivityTracker.getAppPackageName())
        val resp = try {
            // Any exception from execute is swallowed, so a network failure simply ends the fetch.
            withContext(Dispatchers.IO) { call.execute() }
        } catch (_: Throwable) {
            null
        }
        // Without a body, try to parse the error body as the same model
        val model = resp?.body() ?: run {
            val type = object : TypeToken<RewardTaskModel>() {}.type
            val adapter = (com.facebook.appevents.i.h() as Moshi).adapter<RewardTaskModel>(type)
            val err = resp?.errorBody()
            // A parse failure is logged and then treated as no model.
            if (err == null) null
            else runCatching { adapter.fromJson(err.source()) }
                .onFailure { AppLog.error("[API ERROR] ${call.toString()}: ${it.message}", it) }
                .getOrNull()
        } ?: return
        viewModel.pendingRewards.value = model.tasks
    }
}
