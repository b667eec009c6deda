/*
 * Shows a full-size lazy column driven by the caller's list state. The caller's items come first,
 * then an optional footer.
 */
package app.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun LoadMoreContent(
    listState: LazyListState,
    contentBuilder: LazyListScope.() -> Unit,
    enableLoadMore: () -> Boolean,
    footerContent: @Composable () -> Unit
) = LazyColumn(
    Modifier.fillMaxSize(),
    listState
) {
    // The builder's items come first, so when the footer is present it is always the final index,
    // which the end check in LoadMoreList sees.
    contentBuilder()
    // The footer is appended only while loading more is enabled
    if (enableLoadMore()) item { footerContent() }
}
