package app.ui2

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

/**
 * Holds no state, so one shared instance serves every layout pass.
 */
object CenterStartConstraint : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.e.linkTo(constrainScope.c.d)
        constrainScope.f.linkTo(constrainScope.c.e)
        constrainScope.g.linkTo(constrainScope.c.f)
        constrainScope.a(Dimension.Companion.a())
    }
}
