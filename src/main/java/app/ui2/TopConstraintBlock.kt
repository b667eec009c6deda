/*
 * Constraint block that links an element between the anchor's bottom and the parent's bottom,
 * centred horizontally and sized to its content in both directions.
 */
package app.ui2

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class TopConstraintBlock(private val anchor: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        // The negative 100 dp margin moves the top link above the anchor's bottom, so the element
        // can overlap the anchor.
        scope.top.linkTo(anchor.bottom, margin = (-100).dp)
        scope.bottom.linkTo(scope.parent.bottom)
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
        scope.width = Dimension.wrapContent
        scope.height = Dimension.wrapContent
    }
}
