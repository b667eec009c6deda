package app.reader

import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListState

suspend fun checkLoadingItem(listState: LazyListState, onNearEnd: () -> Unit) {
    // Runs only when a() is false. An empty list gives null, so onNearEnd is not called.
    if (!listState.a()) {
        val lastItem: LazyListItemInfo? = listState.h().b().lastOrNull()
        if (lastItem?.key == "LOADING") {
            onNearEnd()
        }
    }
}
