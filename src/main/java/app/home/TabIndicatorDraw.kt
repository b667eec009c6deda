/*
 * Draws the pager's tab indicator as a bar along the bottom edge. The bar slides from the current
 * tab toward a neighbour and widens by the swipe fraction read from fractionState.
 */
package app.home

import androidx.compose.material.TabPosition
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.lerp
import app.home.RoundRectDraw as x0_2
import kotlin.math.abs

class TabIndicatorDraw(
    val currentTab: TabPosition,
    val widthFraction: Float,
    val nextTab: TabPosition?,
    val previousTab: TabPosition?,
    val color: Color,
    val height: Float,
    val fractionState: State<Float>,
) : (DrawScope) -> Unit {
    override operator fun invoke(scope: DrawScope) {
        with(scope) {
            // The bar width is a share of the current tab's width only, even while sliding toward
            // a tab of another width.
            val indicatorWidth = currentTab.width.toPx() * widthFraction
            val fraction = fractionState.value
            val left = currentTab.left
            val nextTab = nextTab
            // A positive fraction moves toward nextTab and a negative one toward previousTab; with
            // left 0dp, next left 100dp and fraction 0.5, left2 is 50dp in pixels.
            val left2 = if (fraction > 0f && nextTab != null) {
                lerp(left, nextTab.left, fractionState.value).toPx()
            } else if (fractionState.value < 0f && previousTab != null) {
                lerp(left, previousTab.left, -fractionState.value).toPx()
            } else {
                left.toPx()
            }
            // Centres the bar in the tab: a width of 100px and a widthFraction of 0.4 give a 40px
            // bar offset 30px from left2.
            val indicatorOffset = left2 + (currentTab.width.toPx() * (1 - widthFraction) / 2)

            // Rounded bar at the bottom, stretched by how far the pager is between tabs
            x0_2.m(
                scope,
                color,
                Offset(indicatorOffset, size.height - height),
                Size(indicatorWidth + indicatorWidth * abs(fractionState.value), height),
                CornerRadius(26.dp.toPx()),
                null,
                240,
            )
        }
    }
}
