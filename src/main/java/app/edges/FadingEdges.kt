package app.edges

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.LayoutDirection
import animation.FadeClip
import app.scroll.ListScrollConfig
import app.scroll.ScrollSpec
import app.scroll.ScrollStateConfig

/**
 * Fades the edges of a scrolling container along its scroll axis (a lazy list's own orientation; a
 * ScrollState container is taken as vertical). An edge fades over spec.scrollConfig.length only
 * while the content can still scroll towards it. [fill] shapes the fade: transparent at its first
 * stop, secondStopAlpha at the second and opaque from the third. The content is drawn in its own
 * offscreen layer, so only the content fades.
 */
fun Modifier.fadingEdges(spec: ScrollSpec, fill: FadeClip): Modifier {
    val state: ScrollableState = when (spec) {
        is ListScrollConfig -> spec.state
        is ScrollStateConfig -> spec.state
    }
    return graphicsLayer { compositingStrategy = CompositingStrategy.Offscreen }
        .drawWithContent {
            drawContent()
            val horizontal = spec is ListScrollConfig &&
                spec.state.layoutInfo.orientation == Orientation.Horizontal
            val extent = if (horizontal) size.width else size.height
            val length = minOf(spec.scrollConfig.length.toPx(), extent / 2)
            if (length <= 0f) return@drawWithContent
            val stops = arrayOf(
                fill.fillStops.first to Color.Transparent,
                fill.fillStops.second to Color.Black.copy(alpha = fill.secondStopAlpha),
                fill.fillStops.third to Color.Black,
            )
            // In a right-to-left row the start of the content is on the right.
            val reversed = horizontal && layoutDirection == LayoutDirection.Rtl
            val fadeStart = if (reversed) state.canScrollForward else state.canScrollBackward
            val fadeEnd = if (reversed) state.canScrollBackward else state.canScrollForward
            if (fadeStart) {
                val brush = if (horizontal) Brush.horizontalGradient(*stops, startX = 0f, endX = length)
                else Brush.verticalGradient(*stops, startY = 0f, endY = length)
                val edge = if (horizontal) Size(length, size.height) else Size(size.width, length)
                drawRect(brush, Offset.Zero, edge, blendMode = BlendMode.DstIn)
            }
            if (fadeEnd) {
                val brush = if (horizontal) Brush.horizontalGradient(*stops, startX = size.width, endX = size.width - length)
                else Brush.verticalGradient(*stops, startY = size.height, endY = size.height - length)
                val topLeft = if (horizontal) Offset(size.width - length, 0f) else Offset(0f, size.height - length)
                val edge = if (horizontal) Size(length, size.height) else Size(size.width, length)
                drawRect(brush, topLeft, edge, blendMode = BlendMode.DstIn)
            }
        }
}
