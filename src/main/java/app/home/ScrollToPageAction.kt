/*
 * Wraps a pager scroll as a no-argument callback that starts the scroll animation in a coroutine
 * on the supplied scope.
 */
package app.home

import androidx.compose.foundation.pager.PagerState as PagerStateImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ScrollToPageAction(
    private val scope: CoroutineScope,
    private val pagerState: PagerStateImpl,
    private val page: Int,
) : () -> Unit {
    override fun invoke() {
        // invoke returns at once; the animation runs in the launched coroutine and is cancelled
        // along with the scope.
        scope.launch {
            animateScrollSuspend(pagerState, page)
        }
    }
}
