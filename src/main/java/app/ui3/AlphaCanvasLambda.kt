/*
 * Draw callback that fills the whole draw area with one color, whose packed bits arrive as a Long.
 * The alpha is read from a Compose State on every draw.
 */
package app.ui3

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

class AlphaCanvasLambda(
    private val color: Long,
    private val alpha: State<Float>,
    private val kind: Int
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        when (kind) {
            0 -> {
                val floatValue = alpha.value
                // drawRect with no size or offset covers the full DrawScope.
                scope.drawRect(color = Color(color.toULong()), alpha = floatValue)
            }
            else -> {
                val floatValue = alpha.value
                scope.drawRect(color = Color(color.toULong()), alpha = floatValue)
            }
        }
    }
}
