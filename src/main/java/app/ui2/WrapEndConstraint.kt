package app.ui2

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.DimensionDescription

/**
 * Argument order matters: prev gets an 8dp margin and next gets -16dp. At the call site these are
 * titleRef and priceBackground.
 */
class WrapEndConstraint(
    private val prev: ConstrainedLayoutReference,
    private val next: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.e.linkTo(prev.f, 8.dp)
        constrainScope.d.linkTo(constrainScope.c.c, 16.dp)
        constrainScope.g.linkTo(constrainScope.c.f, 16.dp)
        constrainScope.f.linkTo(next.c, (-16).dp)
        constrainScope.b(Dimension.Companion.a())
        constrainScope.a(DimensionDescription("wrap"))
    }
}
