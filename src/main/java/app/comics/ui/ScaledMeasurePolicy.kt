/*
 * Measures only the first child and reports a height equal to the child's height scaled by the
 * animated progress, plus width scaled by how far progress has moved from min toward max. The
 * child is placed at the top-left at its own size.
 */
package app.comics.ui

import androidx.compose.runtime.State
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import kotlin.math.roundToInt

class ScaledMeasurePolicy(val progress: State<Float>, val min: Float, val max: Float, val width: Float): MeasurePolicy {
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        val placeable = measurables[0].measure(constraints)
        // Position of the animated value between min and max, used to scale the extra height.
        val fraction = (progress.value - min) / (this@ScaledMeasurePolicy.max - min)
        // With min 0.45, max 1 and width 100: at progress 0.45 the height is 0.45 of the child's
        // height; at progress 1 it is the full height plus 100.
        return layout(
            width = constraints.maxWidth,
            height = (progress.value * placeable.height).roundToInt() + (width * fraction).roundToInt()
        ) {
            placeable.placeRelative(0, 0)
        }
    }
}
