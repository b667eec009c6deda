/*
 * Suspends until the given pager finishes animating to the requested page.
 */
package app.home

import androidx.compose.foundation.pager.PagerState as PagerStateImpl

internal suspend fun animateScrollSuspend(pagerState: PagerStateImpl, page: Int) {
    pagerState.animateScrollToPage(page)
}
