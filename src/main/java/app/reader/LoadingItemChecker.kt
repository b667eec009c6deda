package app.reader

import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListState

suspend fun checkLoadingItem(listState: LazyListState, onNearEnd: () -> Unit) {
    // Runs only when canScrollForward is false. An empty list gives null, so onNearEnd is not called.
    if (!listState.canScrollForward) {
        val lastItem: LazyListItemInfo? = listState.layoutInfo.visibleItemsInfo.lastOrNull()
        if (lastItem?.key == "LOADING") {
            onNearEnd()
        }
    }
}
