/*
 * Draws the tab indicator for one frame of the pager scroll, reading the current offset fraction
 * from fractionState. A positive fraction moves the left edge toward the next tab and a negative
 * one toward the previous tab. The fraction's size also widens the shape. Positions are
 * interpolated in Dp and converted to pixels through the draw scope.
 */
package app.ui.comics

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.lerp
import com.google.android.gms.internal.auth.x0_2

// Animated pill indicator driven by the pager's scroll.
class TabIndicatorDraw(
    @JvmField val currentTab: TabPosition2,
    @JvmField val widthFraction: Float,
    @JvmField val nextTab: TabPosition2?,
    @JvmField val previousTab: TabPosition2?,
    @JvmField val bottomInset: Float,
    @JvmField val color: Long,
    @JvmField val verticalOffset: Float,
    @JvmField val fractionState: MutableState<*>,
) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        val fraction = fractionState
        val tabWidthPx = with(drawScope) { currentTab.width.toPx() }
        val scale = widthFraction
        // widthFraction makes the indicator narrower than the tab: a 100 px tab with 0.4 gives 40
        // px.
        val indicatorWidth = tabWidthPx * scale
        val currentFraction = (fraction.value as Number).toFloat()
        val tabLeft = currentTab.left
        val next = nextTab
        val startPx: Float
        // When no tab exists in the fraction's direction, or the fraction is 0, the indicator
        // stays at the current tab's left edge.
        if (currentFraction > 0.0f && next != null) {
            // Moving towards the next tab
            startPx = with(drawScope) { lerp(tabLeft, next.left, (fraction.value as Number).toFloat()).toPx() }
        } else if ((fraction.value as Number).toFloat() < 0.0f) {
            // The fraction is negated here, so lerp receives a positive amount in both
            // directions.
            val previous = previousTab
            if (previous != null) {
                // Moving towards the previous tab
                startPx = with(drawScope) { lerp(tabLeft, previous.left, -(fraction.value as Number).toFloat()).toPx() }
            } else {
                startPx = with(drawScope) { tabLeft.toPx() }
            }
        } else {
            startPx = with(drawScope) { tabLeft.toPx() }
        }
        val heightPx = with(drawScope) { bottomInset.dp.toPx() }
        // Adds half of the width the indicator leaves unused, which centers the unstretched shape
        // in the tab: (1 - 0.4) * 100 / 2 = 30 px past the start.
        val x = (1 - scale) * with(drawScope) { currentTab.width.toPx() } / 2 + startPx
        // The top sits bottomInset dp above the canvas bottom and is then shifted down by
        // verticalOffset dp. The height equals bottomInset.
        val top = drawScope.size.height - heightPx
        val topLeft = Offset(x, with(drawScope) { verticalOffset.dp.toPx() } + top)
        // The pill stretches with the scroll offset
        val size = Size(Math.abs((fraction.value as Number).toFloat()) * indicatorWidth + indicatorWidth, heightPx)
        // At a fraction of 0.5 the 40 px indicator becomes 60 px wide. Because x stays fixed, the
        // extra width extends to the right. Corners are rounded by 26 dp.
        val radius = with(drawScope) { 26.dp.toPx() }
        val cornerRadius = CornerRadius(radius, radius)
        // The packed color, top-left, size and corner radius are passed with the draw scope to
        // x0_2.m.
        x0_2.m(drawScope, color, topLeft, size, cornerRadius, null, 240)
    }
}
