package app.reward

import androidx.constraintlayout.compose.ConstrainScope

// Links the scope's horizontal anchors (e, g) and vertical anchors (d, f) to the matching anchors of its reference c.
internal object ParentAnchorConstraint : (ConstrainScope) -> Unit {
    @Suppress("SpellCheckingInspection")
    override fun invoke(ref: ConstrainScope) {
        // Horizontal pairs are linked through q and vertical pairs through r, all four with a 0.0f
        // margin.
        ref.top.linkTo(ref.parent.top)
        ref.bottom.linkTo(ref.parent.bottom)
        ref.start.linkTo(ref.parent.start)
        ref.end.linkTo(ref.parent.end)
    }
}
