/*
 * Builds the page lambda for an endlessly repeating pager over swipes. Each page index is folded
 * onto the list, the page's graphics layer comes from swipeStackLayer and is remembered per pager
 * state and page index, and a click passes that page's item to onSwipeClick.
 */
package app.comics.ui

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer

import com.mellato.comics.common.model.HomeSwipe

/**
 * swipes must not be empty, because taking the remainder by a size of zero throws
 * ArithmeticException. With three items, page 7 shows swipes[1].
 */
fun SwipePagerContent(
    swipes: List<HomeSwipe>,
    pagerState: PagerState,
    onSwipeClick: (HomeSwipe) -> Unit,
): @Composable PagerScope.(pageIndex: Int) -> Unit = { pageIndex ->
    // 页码对列表长度取模，实现循环轮播
    val currentIndex = pageIndex % swipes.size
    val swipe = swipes[currentIndex]
    val layer = remember(pagerState, pageIndex) {
        swipeStackLayer(pageIndex, pagerState)
    }
    ImagePager.showImage(
        modifier = Modifier.graphicsLayer(layer),
        url = swipe.swipe,
        onClick = { onSwipeClick(swipe) },
    )
}
