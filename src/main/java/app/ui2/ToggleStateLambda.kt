/*
 * Wraps a boolean toggle as a no-argument function object. Each call flips the state and then
 * flags the constraint set with knownDirty, whatever index is.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package app.ui2

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

class ToggleStateLambda(
    val state: MutableState<Boolean>,
    val constraintSet: ConstraintSetForInlineDsl,
    val index: Int
) : Function0<Unit> {
    override fun invoke() {
        // All three branches run the same two steps in the same order. Index only picks which
        // branch runs.
        when (index) {
            0 -> {
                state.value = !state.value
                constraintSet.knownDirty = true
            }
            1 -> {
                state.value = !state.value
                constraintSet.knownDirty = true
            }
            else -> {
                state.value = !state.value
                constraintSet.knownDirty = true
            }
        }
    }
}
