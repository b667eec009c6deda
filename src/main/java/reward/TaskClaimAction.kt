package reward

import androidx.lifecycle.viewModelScope

import app.comics.ClaimRewardRunner
import app.comics.PageActionHandler
import app.comics.RewardAdViewModel

import kotlinx.coroutines.launch

class TaskClaimAction(val mode: Int, val receiver: RewardAdViewModel) : Function2<String, String, Any> {
    override fun invoke(taskId: String, taskType: String): Any {
        when (mode) {
            0 -> {
                receiver.viewModelScope.launch(block = ClaimRewardRunner(receiver, taskId, taskType, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
            }
            else -> {
                receiver.viewModelScope.launch(block = PageActionHandler(receiver, taskId, taskType, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
            }
        }
        return Unit
    }
}
