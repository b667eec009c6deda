package app.ui2

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/**
 * The d anchor sits 32dp past startOf.start through a negative margin. The other three anchors match
 * startOf.
 */
class OffsetStartConstraint(private val startOf: ConstrainedLayoutReference) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.top.linkTo(startOf.top)
        constrainScope.start.linkTo(startOf.start, (-32).dp)
        constrainScope.end.linkTo(startOf.end)
        constrainScope.bottom.linkTo(startOf.bottom)
        constrainScope.height = Dimension.fillToConstraints
        constrainScope.width = Dimension.fillToConstraints
    }
}
