/*
 * Waits delayMillis, then advances the pager one page, wrapping by pagerState.pageCount, and
 * stores the chosen page in pageIndexState. Near the end it jumps without animation to half of the
 * constructor's pageCount.
 */
package actions

import androidx.compose.animation.core.SpringSpec
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableIntState
import kotlinx.coroutines.delay

/**
 * 自动滚动
 */
class PagerAutoScroll(
    private val delayMillis: Long,
    private val pagerState: PagerState,
    private val pageCount: Int,
    private val scrollSpec: SpringSpec<Float>,
    private val pageIndexState: MutableIntState
) {
    suspend fun run() {
        delay(delayMillis)
        var targetPage = (pagerState.currentPage + 1) % pagerState.pageCount
        // 接近末尾时跳回中间位置
        if (targetPage >= pagerState.pageCount - 20) {
            // With both page counts at 1000 and current page 979, the target is 980, which is at
            // least 980, so the pager jumps straight to page 500.
            targetPage = pageCount / 2
            pagerState.scrollToPage(targetPage)
        } else {
            pagerState.animateScrollToPage(targetPage, animationSpec = scrollSpec)
        }
        pageIndexState.intValue = targetPage
    }
}
