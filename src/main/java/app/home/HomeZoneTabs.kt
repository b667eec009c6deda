package app.home

import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.ScrollableTabRow
import androidx.compose.material.Tab
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Zone tabs of the home page: one tab per label, in pager page order; a tap scrolls the pager to
 * that page. A null modifier means none.
 */
@Composable
fun HomeZoneTabs(pagerState: PagerState, modifier: Modifier?, labels: List<String>) {
    val scope = rememberCoroutineScope()
    ScrollableTabRow(
        selectedTabIndex = pagerState.currentPage.coerceIn(0, (labels.size - 1).coerceAtLeast(0)),
        modifier = modifier ?: Modifier,
        backgroundColor = Color.Transparent,
        edgePadding = 8.dp,
        indicator = TabIndicatorLambda(pagerState),
        divider = {},
    ) {
        labels.forEachIndexed { index, label ->
            Tab(
                selected = pagerState.currentPage == index,
                onClick = remember(scope, pagerState, index) { ScrollToPageAction(scope, pagerState, index) },
                text = { Text(label) },
            )
        }
    }
}
