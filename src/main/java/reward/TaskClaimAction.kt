package reward

import androidx.lifecycle.viewModelScope

import app.comics.ClaimRewardRunner
import app.comics.PageActionHandler
import app.comics.RewardAdViewModel

import app.coroutines.CoroutineLauncher

class TaskClaimAction(val mode: Int, val receiver: RewardAdViewModel) : Function2<String, String, Any> {
    override fun invoke(taskId: String, taskType: String): Any {
        when (mode) {
            0 -> {
                CoroutineLauncher.launch(receiver.viewModelScope, null, null, ClaimRewardRunner(receiver, taskId, taskType, null), 3)
            }
            else -> {
                CoroutineLauncher.launch(receiver.viewModelScope, null, null, PageActionHandler(receiver, taskId, taskType, null), 3)
            }
        }
        return Unit
    }
}
