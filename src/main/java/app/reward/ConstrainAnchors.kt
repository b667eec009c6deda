package app.reward

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class ConstrainAnchors(@JvmField val reference: ConstrainedLayoutReference) : Function1<ConstrainScope, Unit> {
    /**
     * Pairs three of p1's anchors with three of reference's, passing 0.0f each time, then sets a
     * dimension on p1.
     */
    override fun invoke(p1: ConstrainScope): Unit {
        val horizontalAnchor = p1.e
        val ref = reference
        androidx.compose.ui.unit.a_2.q(horizontalAnchor, ref.d, 0.0f, 6)
        androidx.compose.ui.unit.a_2.q(p1.g, ref.f, 0.0f, 6)
        androidx.compose.ui.unit.a_2.r(p1.f, ref.e, 0.0f, 6)
        p1.a(Dimension.Companion.a())
    }
}
