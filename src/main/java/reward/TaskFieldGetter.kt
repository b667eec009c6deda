/*
 * Reads one field of a reward task on demand: modes 0 and 2 give the task name, and mode 1 or any
 * other mode gives the task id.
 */
package reward

import com.mellato.comics.common.model.RewardTask

class TaskFieldGetter(val task: RewardTask, private val mode: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        when (this.mode) {
            0 -> {
                return this.task.taskName
            }
            1 -> {
                return this.task.taskId
            }
            2 -> {
                return this.task.taskName
            }
        }
        return this.task.taskId
    }
}
