package app.ui3

import androidx.compose.foundation.lazy.LazyListState

class TitleOffscreenCheck(
    private val threshold: Float,
    private val lazyState: LazyListState
) : () -> Boolean {
    override fun invoke(): Boolean {
        val scrollInProgress = lazyState.isScrollInProgress
        // Only reports true while a scroll is running.
        if (!scrollInProgress) return false
        val item = lazyState.layoutInfo.visibleItemsInfo.firstOrNull { it.key == "title" }
        // A title item that is no longer laid out counts as scrolled past.
        return if (item != null) {
            // For example, offset -100 and size 80 give -20, which passes when the threshold is 0.
            item.offset + item.size <= threshold
        } else true
    }
}
