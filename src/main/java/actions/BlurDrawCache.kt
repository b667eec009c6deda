/*
 * Builds a paint once per draw-cache build and returns the draw step that uses it. An outer shadow
 * is a filled round rect drawn before the content. An inset shadow is a stroked round rect drawn
 * after the content, clipped to the bounds.
 */
package actions

import android.graphics.BlurMaskFilter
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.PaintingStyle
import androidx.compose.ui.graphics.drawscope.clipRect
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.toArgb

/** Draws a blurred shadow of the given colour behind the content, or inside its bounds when [inset]. */
class BlurDrawCache(
    private val radius: Float,
    private val inset: Boolean,
    private val color: Long,
    private val spread: Float,
    private val cornerRadius: Float,
    private val x: Float,
    private val y: Float,
) : (CacheDrawScope) -> DrawResult {

    override fun invoke(scope: CacheDrawScope): DrawResult {
        val paint = Paint()
        val frame = paint.asFrameworkPaint()
        frame.color = Color(color).toArgb()
        // A radius of 0 sets no mask filter, so the shape keeps hard edges.
        if (radius > 0f) frame.maskFilter = BlurMaskFilter(radius, BlurMaskFilter.Blur.NORMAL)
        if (inset) {
            paint.style = PaintingStyle.Stroke
            // Example: radius 4 and spread 2 give an 8px stroke, and the clip leaves only its
            // inner part visible.
            paint.strokeWidth = radius + spread * 2f
        }
        // The size is captured when the cache is built, so it stays fixed until the cache is
        // rebuilt.
        val w = scope.size.width
        val h = scope.size.height
        return scope.onDrawWithContent {
            if (!inset) {
                drawIntoCanvas {
                    // The rect grows by spread on every side and shifts by x, y. Example: with
                    // width 100, spread 2 and x 3, it runs from 1 to 105.
                    it.drawRoundRect(x - spread, y - spread, w + x + spread, h + y + spread, cornerRadius, cornerRadius, paint)
                }
                drawContent()
            } else {
                drawContent()
                // With no arguments, clipRect clips to the full draw size.
                clipRect {
                    drawIntoCanvas {
                        it.drawRoundRect(x - spread, y - spread, w + x + spread, h + y + spread, cornerRadius, cornerRadius, paint)
                    }
                }
            }
        }
    }
}
