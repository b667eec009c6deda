/*
 * Wraps a semantics block as a function object that stores the measurer as the receiver's
 * designInfoProvider. Every index value leads to the same assignment.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package app.ui2

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

class ToolingSemanticsLambda(
    val measurer: Measurer,
    val index: Int
) : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        // Index selects a branch, but the result is identical in each.
        when (index) {
            0 -> receiver.designInfoProvider = measurer
            1 -> receiver.designInfoProvider = measurer
            else -> receiver.designInfoProvider = measurer
        }
    }
}
