/*
 * Places an element 8dp below prev and 16dp above the parent's bottom, with a width that runs from
 * the parent's start plus 16dp to next's start at a -16dp margin.
 */
package app.ui2

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class WrapEndConstraint(
    private val prev: ConstrainedLayoutReference,
    private val next: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.top.linkTo(prev.bottom, 8.dp)
        constrainScope.start.linkTo(constrainScope.parent.start, 16.dp)
        constrainScope.bottom.linkTo(constrainScope.parent.bottom, 16.dp)
        constrainScope.end.linkTo(next.start, (-16).dp)
        constrainScope.width = Dimension.fillToConstraints
        // Height follows the content, so the top and bottom links only position the element.
        constrainScope.height = Dimension.wrapContent
    }
}
