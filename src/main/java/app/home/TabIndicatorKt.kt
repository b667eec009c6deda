/*
 * Draws a pager-driven tab indicator on a full-size Canvas. It reads the pager's current page and
 * offset fraction, picks the current tab position and its neighbours, and converts the height from
 * dp to pixels. These values go to TabIndicatorDraw through a remembered draw lambda, so the
 * lambda is rebuilt only when one of its inputs changes.
 */
package app.home

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.PagerState as PagerStateImpl
import androidx.compose.material.TabPosition
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp

@Composable
fun drawTabIndicator(
    modifier: Modifier,
    tabPositions: List<@JvmSuppressWildcards TabPosition>,
    pagerState: PagerStateImpl,
    color: Color,
    height: Float,
    widthFraction: Float,
) {
    val pageState by rememberUpdatedState(pagerState.currentPage)
    // The State object is kept instead of its value. Its identity stays fixed, so the remember key
    // below does not change while the offset fraction moves during a swipe.
    val pageOffset = rememberUpdatedState(pagerState.currentPageOffsetFraction)
    val density = LocalDensity.current

    // Indexing throws if the current page is outside the tab list. The neighbours come from
    // getOrNull, so on page 0 the previous tab is null, and on the last page the next tab is null.
    val currentTabPosition: TabPosition = tabPositions[pageState]
    val previousTabPosition: TabPosition? = tabPositions.getOrNull(pageState - 1)
    val nextTabPosition: TabPosition? = tabPositions.getOrNull(pageState + 1)

    // Recomputed when height or density changes, with height treated as dp.
    val heightPx = remember(height, density) { with(density) { height.dp.toPx() } }
    // Every value captured by the lambda is listed as a remember key. Dropping one would leave the
    // lambda drawing with a stale value after that input changes.
    Canvas(
        modifier = modifier.fillMaxSize(),
        onDraw = remember(
            currentTabPosition,
            widthFraction,
            pageOffset,
            nextTabPosition,
            previousTabPosition,
            color,
            heightPx,
        ) {
            TabIndicatorDraw(
                currentTabPosition,
                widthFraction,
                nextTabPosition,
                previousTabPosition,
                color,
                heightPx,
                pageOffset,
            )
        },
    )
}
