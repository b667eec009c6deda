/*
 * Turns a RewardTask into exactly one onClaim call, choosing by the fixed type what to pass, which
 * tag to send and how to treat the result.
 */
package app.clockin

import com.mellato.comics.common.model.RewardTask

class RewardTaskDispatcher(
    private val onClaim: (Any?, String) -> Any?,
    private val type: Int
): (RewardTask) -> Any? {

    override operator fun invoke(task: RewardTask): Any? {
        val state = "other"
        // Types 0 to 3 send the tag "read" and the rest send "other". Types 0, 1, 4 and 5 pass
        // taskId and cast the result, while the rest pass the whole task and return Unit. For
        // example, type 4 calls onClaim(taskId, "other") and returns the result as String?.
        return when(type) {
            1 -> {
                // The result must be a non-null Boolean, otherwise the cast throws; the String?
                // casts accept null.
                return onClaim(task.taskId, "read") as Boolean
            }
            0 -> {
                return onClaim(task.taskId, "read") as String?
            }
            2 -> {
                onClaim(task, "read")
                return Unit
            }
            3 -> {
                onClaim(task, "read")
                return Unit
            }
            4 -> {
                return onClaim(task.taskId, state) as String?
            }
            5 -> {
                return onClaim(task.taskId, state) as Boolean
            }
            6 -> {
                onClaim(task, state)
                return Unit
            }
            else -> {
                onClaim(task, state)
                return Unit
            }
        }
    }
}
