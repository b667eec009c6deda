/*
 * Draws the layout's content first, then paints the brush over it in two clipped regions: inside
 * topPath and outside bottomPath.
 */
package app.ui

import androidx.compose.ui.graphics.AndroidPath
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.clipPath

class ContentOutlineDrawer(
    val topPath: AndroidPath,
    val bottomPath: AndroidPath,
    val brush: Brush
) : (ContentDrawScope) -> Unit {
    override fun invoke(scope: ContentDrawScope) {

        // The content is drawn before the fills, so the brush covers it wherever a clip lets the
        // fill through.
        scope.drawContent()

        // Fill the area inside the top path
        scope.clipPath(topPath, ClipOp.Intersect) {
            drawRect(
                brush = brush
            )
        }

        // Fill the area outside the bottom path
        scope.clipPath(bottomPath, ClipOp.Difference) {
            drawRect(
                brush = brush
            )
        }

    }
}
