/*
 * Placement step for a ConstraintLayout pass: when the layout places its children, it hands the
 * measured placeables to the measurer's performLayout.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.reward

import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer

internal class LayoutPlacementLambda(private val measurer: Measurer, private val placeables: List<Placeable?>) :
    (Placeable.PlacementScope) -> Unit {
    override fun invoke(placementScope: Placeable.PlacementScope) {
        with(measurer) { placementScope.performLayout(placeables) }
    }
}
