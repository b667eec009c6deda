package app.ui

import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListState
import util.ListUtils

// Kind 0 tells whether the loading item is visible; otherwise returns the key of the picked visible item.
class LoadingCheck(
    private val listState: LazyListState,
    private val kind: Int,
) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (kind) {
            // The loading row is found only by the key LOADING; the other kind returns null when
            // no item is visible.
            0 -> listState.layoutInfo.visibleItemsInfo.any { it.key == "LOADING" }
            else -> (ListUtils.lastOrNull(listState.layoutInfo.visibleItemsInfo) as LazyListItemInfo?)?.key
        }
    }
}
