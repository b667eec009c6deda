/*
 * Places an element at the parent's top-end corner with negative margins of -16dp on top and -12dp
 * at the end, at its own wrapped size.
 */
package app.ui2

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

object OffsetEndConstraint : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.top.linkTo(constrainScope.parent.top, (-16).dp)
        constrainScope.end.linkTo(constrainScope.parent.end, (-12).dp)
    }
}
