@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package app.ui2

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.core.widgets.Optimizer

/**
 * Measure policy of a ConstraintLayout written out in full (GradientButtonKt's): the measurer
 * solves [constraintSet] for the children at the standard optimization level and places them
 * with [MeasurerPlacementBlock]. Reading [contentTracker] and [remeasureRequester] makes a new
 * content pass or a helpers change measure again. Every index measures the same way.
 */
class ConstraintMeasurePolicy(
    val contentTracker: MutableState<Unit>,
    val measurer: Measurer,
    val constraintSet: ConstraintSetForInlineDsl,
    val remeasureRequester: MutableState<Boolean>,
    val index: Int
) : MeasurePolicy {
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        contentTracker.value
        val layoutSize = measurer.performMeasure(constraints, layoutDirection, constraintSet, measurables, Optimizer.OPTIMIZATION_STANDARD)
        remeasureRequester.value
        return layout(layoutSize.width, layoutSize.height, placementBlock = MeasurerPlacementBlock(measurer, measurables))
    }
}
