package app.ui2

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/**
 * Three anchors follow the given reference. f is tied to the parent instead. Both dimensions are
 * set the same way.
 */
class FillReferenceConstraint(private val reference: ConstrainedLayoutReference) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.e.linkTo(reference.d)
        constrainScope.d.linkTo(reference.c)
        constrainScope.f.linkTo(constrainScope.c.e)
        constrainScope.g.linkTo(reference.f)
        constrainScope.a(Dimension.Companion.a())
        constrainScope.b(Dimension.Companion.a())
    }
}
