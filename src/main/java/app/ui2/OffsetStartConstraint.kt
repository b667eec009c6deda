package app.ui2

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/**
 * The d anchor sits 32dp past startOf.c through a negative margin. The other three anchors match
 * startOf.
 */
class OffsetStartConstraint(private val startOf: ConstrainedLayoutReference) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.e.linkTo(startOf.d)
        constrainScope.d.linkTo(startOf.c, (-32).dp)
        constrainScope.f.linkTo(startOf.e)
        constrainScope.g.linkTo(startOf.f)
        constrainScope.a(Dimension.Companion.a())
        constrainScope.b(Dimension.Companion.a())
    }
}
