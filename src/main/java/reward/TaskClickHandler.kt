/*
 * Logs a sign-task event for a reward task and then passes the task's id and the given type to the
 * onClaimTask callback. The logged fields are read on demand through TaskFieldGetter instances,
 * and each getter's mode picks whether it yields the task id or the task name.
 */
package reward

import com.mellato.comics.common.model.RewardTask

import app.logging.EventTracker

class TaskClickHandler(val onClaimTask: (String, String) -> Any?, val mode: Int) : Function2<RewardTask, String, Any> {

    // Mode 0 tracks a reward claim, any other mode a task click; both then forward the task.
    override fun invoke(task: RewardTask, taskType: String): Any {
        when (this.mode) {
            0 -> {
                // Getter modes 3 and 0 yield the task id and then the task name.
                EventTracker.track(
                        "sign_task_reward",
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        TaskFieldGetter(task, 3),
                        TaskFieldGetter(task, 0),
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        8387070
                )
                this.onClaimTask(task.taskId, taskType)
            }
            else -> {
                // Getter modes 1 and 2 also yield the id and then the name, so both events report
                // the same two fields.
                EventTracker.track(
                        "sign_task_click",
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        TaskFieldGetter(task, 1),
                        TaskFieldGetter(task, 2),
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        8387070
                )
                this.onClaimTask(task.taskId, taskType)
            }
        }
        // The callback's own result is dropped, and the handler always returns Unit.
        return Unit
    }
}
