/*
 * Constrains a composable's top, bottom and end to the same edges of reference and sets its height
 * to fill the span between the top and bottom links; start and width are left unset.
 */
package app.reward

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class ConstrainAnchors(@JvmField val reference: ConstrainedLayoutReference) : Function1<ConstrainScope, Unit> {
    override fun invoke(p1: ConstrainScope): Unit {
        val horizontalAnchor = p1.top
        val ref = reference
        horizontalAnchor.linkTo(ref.top)
        p1.bottom.linkTo(ref.bottom)
        p1.end.linkTo(ref.end)
        p1.height = Dimension.fillToConstraints
    }
}
