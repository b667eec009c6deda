/*
 * Builds two outline paths from the drawing size and density and returns a draw result that hands
 * them to ContentOutlineDrawer, which paints the brush over the drawn content. The top path joins
 * three shapes into one outline. The bottom path is one rounded rectangle on the lower left.
 * bottomInset is in dp and is scaled by density wherever it is used.
 */
package app.ui

import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.graphics.AndroidPath
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.PathOperation

class CacheBorderDraw(
    val bottomInset: Float,
    val brush: Brush
) : (CacheDrawScope) -> DrawResult {

    override fun invoke(scope: CacheDrawScope): DrawResult {

        // bd is a 4dp inset taken from every edge, and br is twice that, used as the corner
        // radius; at density 2, bd is 8px and br is 16px.
        val bd = scope.density * 4
        val br = 2f * bd

        val topPath = AndroidPath()
        val topTempPath = AndroidPath()
        // The full-width rectangle stops bottomInset dp above the bottom edge.
        topTempPath.addRoundRect(
            RoundRect(
                rect = Rect(
                    left = bd,
                    top = bd,
                    right = scope.size.width - bd,
                    bottom = scope.size.height - scope.density * bottomInset
                ),
                radiusX = br,
                radiusY = br
            )
        )
        // This rectangle covers only the right half, offset by bd, and runs down to bd above the
        // bottom edge.
        topTempPath.addRoundRect(
            RoundRect(
                rect = Rect(
                    left = scope.size.width * 0.5f + bd,
                    top = bd,
                    right = scope.size.width - bd,
                    bottom = scope.size.height - bd
                ),
                radiusX = br,
                radiusY = br
            )
        )
        // This fills a strip br wide just left of the right-half rectangle, from 6·bd above the
        // bottom down to bd+br above it.
        topTempPath.addRect(
            Rect(
                left = scope.size.width * 0.5f + bd - br,
                top = scope.size.height - 6f * bd,
                right = scope.size.width * 0.5f + bd,
                bottom = scope.size.height - bd - br
            )
        )
        // A union of the empty topPath with the temp path merges the overlapping shapes into one
        // outline, and the result is stored in topPath.
        topPath.op(topPath, topTempPath, PathOperation.Union)

        val bottomPath = AndroidPath()
        val bottomTempPath = AndroidPath()
        // This spans the left half plus bd, from the bottomInset line down to bd above the bottom
        // edge.
        bottomTempPath.addRoundRect(
            RoundRect(
                rect = Rect(
                    left = bd,
                    top = scope.size.height - scope.density * bottomInset,
                    right = scope.size.width * 0.5f + bd,
                    bottom = scope.size.height - bd
                ),
                radiusX = br,
                radiusY = br
            )
        )
        bottomPath.op(bottomPath, bottomTempPath, PathOperation.Union)

        // The paths are captured here, so they are reused on every content draw until the cache
        // block runs again.
        return scope.onDrawWithContent(ContentOutlineDrawer(topPath, bottomPath, brush))

    }

}
