/*
 * Constrains an element to the parent's top with an 8dp margin and its start with 16dp, and ends
 * it where the given reference starts.
 */
package app.ui2

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class AnchorStartConstraint(private val reference: ConstrainedLayoutReference) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.top.linkTo(constrainScope.parent.top, 8.dp)
        constrainScope.start.linkTo(constrainScope.parent.start, 16.dp)
        constrainScope.end.linkTo(reference.start)
        // Without this the element keeps its own width, and the start and end links would only
        // center it between them.
        constrainScope.width = Dimension.fillToConstraints
    }
}
