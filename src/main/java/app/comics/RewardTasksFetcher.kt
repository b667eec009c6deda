/*
 * Fetches the read-task status for an endpoint and publishes the reward task list to
 * RewardAdViewModel.rewards. The call runs on the IO dispatcher. When a response is not
 * successful, its error body is parsed as the same model, and parse errors are logged.
 */
package app.comics

import app.util.AppLog
import util.ActivityTracker
import com.google.gson.reflect.TypeToken
import com.mellato.comics.common.model.RewardTask
import com.britevo.comics.model.dto.RewardTaskModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RewardTasksFetcher(
    private val repository: RewardAdViewModel,
    private val endpoint: String,
) {
    suspend fun run() {
        val call = repository.rewardApi.getTaskStatus(endpoint, "read", ActivityTracker.getAppPackageName())

        // Exceptions thrown while executing the call give a null response instead of escaping run.
        val response = runCatching {
            withContext(Dispatchers.IO) {
                call.execute()
            }
        }.getOrNull()

        // If neither body yields a model, run returns and rewards keeps its previous value.
        val model = response?.body() ?: run {
            val adapter = com.facebook.appevents.i.h().adapter<RewardTaskModel>(
object : TypeToken<RewardTaskModel>() {}.type)
            response?.errorBody()?.let { body ->
                runCatching { adapter.fromJson(body.source()) }.getOrElse {
                    AppLog.error("[API ERROR] $call: ${it.message}", it)
                    null
                }
            }
        } ?: return

        // A fixed invite task always comes first, so 3 tasks from the server give a list of 4.
        val tasks = listOf(RewardTask("invite_task", "Invite Friends", 0, 500)) + model.tasks

        repository.rewards.value = tasks
    }
}
