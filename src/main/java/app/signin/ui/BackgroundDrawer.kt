/*
 * Fills the whole draw area with either a brush or one solid colour, checking the State flag on
 * every draw call.
 */
package app.signin.ui

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.Color

class BackgroundDrawer(
    private val useBrush: State<Boolean>,
    private val brush: Brush,
    private val solidColor: Long
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        if (useBrush.value) {
            scope.drawRect(brush)
        } else {
            // The Long is read as Compose's packed ULong colour value, not as an ARGB int.
            scope.drawRect(Color(solidColor.toULong()))
        }
    }
}
