/*
 * Wraps LoadMoreContent with pull-to-refresh and end-of-list loading. A derived flag watches the
 * list layout, and an effect calls onLoadMore when that flag turns true. The list fades in and out
 * with isLoading. The refresh indicator is laid over the list inside the same Box.
 */
package app.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun LoadMoreList(
    modifier: Modifier = Modifier,
    listState: LazyListState = rememberLazyListState(),
    isLoading: () -> Boolean = { true },
    loadMoreEnable: () -> Boolean,
    isRefreshing: () -> Boolean,
    isLoadingMore: () -> Boolean,
    hasMore: () -> Boolean,
    onRefresh: () -> Unit,
    onLoadMore: () -> Unit,
    refreshIndicator: @Composable BoxScope.(state: PullRefreshState) -> Unit = {
        PullRefreshIndicator(isRefreshing(), it, Modifier.align(Alignment.TopCenter))
    },
    footerContent: @Composable () -> Unit = {
        if (isLoadingMore() && hasMore()) CircularProgressIndicator()
    },
    contentBuilder: LazyListScope.() -> Unit
) = with(listState) {

    // isRefreshing is read at composition, and onRefresh is passed to the pull-refresh state,
    // which calls it when a pull is released.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = isRefreshing(),
        onRefresh = onRefresh
    )

    // This is true only for a non-empty list whose last visible item is the final index; with 10
    // items, it is true once index 9 is visible.
    val loadMoreState = remember { derivedStateOf { layoutInfo.totalItemsCount > 0 && layoutInfo.visibleItemsInfo.lastOrNull()?.index == layoutInfo.totalItemsCount - 1 } }

    // Reading the derived value here recomposes only when the boolean flips, not on every scroll.
    val loadMoreSuccess = loadMoreState.value

    // The effect restarts on each change of the flag, so onLoadMore fires once per false-to-true
    // transition.
    LaunchedEffect(loadMoreSuccess) {
        if (loadMoreSuccess) onLoadMore()
    }

    Box(
        modifier = modifier
            .fillMaxSize()
            .pullRefresh(pullRefreshState),
    ) {

        // The list is composed only while isLoading returns true, which is the default.
        AnimatedVisibility(
            visible = isLoading(),
            modifier = Modifier.fillMaxSize(),
            enter = fadeIn(),
            exit = fadeOut()
        ) { LoadMoreContent(listState, contentBuilder, loadMoreEnable, footerContent) }

        // Placed after the list, the indicator is drawn on top of it.
        refreshIndicator(pullRefreshState)

    }

}
