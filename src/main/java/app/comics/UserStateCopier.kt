/*
 * Returns a copy of the user state with advtRemainedTimes set to level and advtTotalTimes set to
 * the counter's value at call time.
 */
package app.comics

import com.britevo.comics.viewmodel.UserState
import kotlin.jvm.internal.Ref

class UserStateCopier(
  private val level: Int,
  private val counter: Ref.IntRef
) {
    suspend fun run(currentState: UserState): UserState {
        val count = counter.element
        return currentState.copy(
            advtRemainedTimes = level,
            advtTotalTimes = count
        )
    }

}
