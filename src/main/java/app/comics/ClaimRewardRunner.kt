package app.comics

import com.britevo.comics.model.dto.SubmitRewardTaskModel
import com.google.firebase.auth.FirebaseAuth
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ui.toast.ToastMessage
import ui.toast.ToastStyle
import ui.toast.ToastUtil

/**
 * Claims the reward of a finished task: submits the task to the backend for the signed-in user,
 * tells the result in a toast, then reloads the user (coins) and both task lists. Does nothing
 * when no user is signed in.
 */
class ClaimRewardRunner(
    private val viewModel: RewardAdViewModel,
    private val taskId: String,
    private val taskType: String,
    private val completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val uid = FirebaseAuth.getInstance().currentUser?.uid ?: return
        val call = viewModel.rewardApi.submitTask(SubmitRewardTaskModel(uid, taskId, taskType))
        // A failed request counts as not claimed.
        val result = runCatching { withContext(Dispatchers.IO) { call.execute() } }.getOrNull()?.body()
        val toast = ToastMessage()
        toast.style = ToastStyle(5)
        toast.duration = 3000
        toast.message = if (result?.success == true) "Reward claimed" else "Failed to receive. Try again later."
        ToastUtil.show(toast)
        UserDataSyncJob(viewModel)(scope)
    }
}
