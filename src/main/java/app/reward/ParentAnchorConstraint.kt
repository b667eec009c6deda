package app.reward

import androidx.constraintlayout.compose.ConstrainScope

// Links the scope's horizontal anchors (e, g) and vertical anchors (d, f) to the matching anchors of its reference c.
internal object ParentAnchorConstraint : (ConstrainScope) -> Unit {
    @Suppress("SpellCheckingInspection")
    override fun invoke(ref: ConstrainScope) {
        // Horizontal pairs are linked through q and vertical pairs through r, all four with a 0.0f
        // margin.
        androidx.compose.ui.unit.a_2.q(ref.e, ref.c.d, 0.0f, 6)
        androidx.compose.ui.unit.a_2.q(ref.g, ref.c.f, 0.0f, 6)
        androidx.compose.ui.unit.a_2.r(ref.d, ref.c.c, 0.0f, 6)
        androidx.compose.ui.unit.a_2.r(ref.f, ref.c.e, 0.0f, 6)
    }
}
