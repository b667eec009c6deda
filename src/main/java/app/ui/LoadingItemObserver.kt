/*
 * Waits 100 ms and then checks once whether the list's "LOADING" row, added by LazyListBuilder
 * case 0, is visible, calling onLoadMore if so. isEnabled is read only before the delay.
 */
package app.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State
import kotlinx.coroutines.delay

suspend fun observeLoadingItem(isEnabled: State<Boolean>, listState: LazyListState, onLoadMore: () -> Unit) {
    if (!isEnabled.value) return
    delay(100L)
    val shouldFetchMore = listState.layoutInfo.visibleItemsInfo.any { it.key == "LOADING" }
    if (shouldFetchMore) {
        onLoadMore()
    }
}
