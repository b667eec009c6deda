/*
 * Runs a task action for a task id and type inside the view model's coroutine scope, and the mode
 * picks which coroutine body runs. The call only starts the coroutine and returns Unit at once.
 */
package reward

import androidx.lifecycle.viewModelScope

import app.comics.ClaimRewardRunner
import app.comics.PageActionHandler
import app.comics.RewardAdViewModel

import kotlinx.coroutines.launch

class TaskClaimAction(val mode: Int, val receiver: RewardAdViewModel) : Function2<String, String, Any> {
    /** Form of a bound function reference: receiver, declaring class, name, signature, flags, then the mode. */
    constructor(arity: Int, receiver: RewardAdViewModel?, owner: Class<*>, name: String, signature: String, flags: Int, mode: Int) : this(mode, receiver!!)

    override fun invoke(taskId: String, taskType: String): Any {
        when (mode) {
            0 -> {
                receiver.viewModelScope.launch(block = ClaimRewardRunner(receiver, taskId, taskType, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
            }
            else -> {
                receiver.viewModelScope.launch { PageActionHandler(taskId, taskType, receiver).run(this) }
            }
        }
        // Unit comes back before the launched work finishes, so a caller sees no result or failure
        // from it.
        return Unit
    }
}
