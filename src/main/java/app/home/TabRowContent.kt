/*
 * Holds the tab row's modifier, positions, pager state and indicator style, and on composition
 * passes them unchanged to drawTabIndicator.
 */
package app.home

import androidx.compose.foundation.pager.PagerState as PagerStateImpl
import androidx.compose.material.TabPosition
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

class TabRowContent(
    val modifier: Modifier,
    val tabPositions: List<TabPosition>,
    val pagerState: PagerStateImpl,
    val indicatorColor: Color,
    val indicatorWidth: Float,
    val indicatorHeight: Dp,
) {
    @Composable
    operator fun invoke() {
        // indicatorHeight.value hands over the Dp's raw number as a Float, with no conversion to
        // pixels.
        drawTabIndicator(modifier,
            tabPositions = tabPositions,
            pagerState = pagerState,
            color = indicatorColor,
            widthFraction = indicatorWidth,
            height = indicatorHeight.value,
        )
    }
}
