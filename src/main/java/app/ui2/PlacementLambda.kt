/*
 * Wraps a constraint-layout placement step as a function object. Invoking it with a placement
 * scope has the measurer lay out the stored measurables.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package app.ui2

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer

/**
 * Holds the measurer and its children so placement can run later inside the scope it is given.
 */
class PlacementLambda(
    val measurer: Measurer,
    val measurables: List<Measurable>
) : Function1<Placeable.PlacementScope, Unit> {
    override fun invoke(scope: Placeable.PlacementScope) {
        // Places the children measured by the measurer
        with(measurer) { scope.performLayout(measurables) }
    }
}
