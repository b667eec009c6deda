/*
 * Lays out the home screen as one lazy column that takes the screen's padding, and passes every
 * data getter and every click, search, clear and removal callback on to a history list builder.
 */
package app.home2

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import com.mellato.comics.common.model.ComicData

/**
 * HomeContent calls none of these lambdas itself; each one is handed on unread.
 */
@Composable
fun HomeContent(
    padding: PaddingValues,
    isLoading: () -> Boolean,
    getHistories: () -> List<ComicData>?,
    getFavorites: () -> List<ComicData>,
    onHistoryClear: () -> List<String>,
    getHeader: () -> Unit,
    onClearAll: () -> List<String>,
    onItemClick: (ComicData) -> Unit,
    onSearch: (String) -> Unit,
    onRemove: (String) -> Unit,
) {
    // contentPadding applies the padding inside the scrolling area, so items can scroll under the
    // padded edges.
    LazyColumn(
        contentPadding = padding,
    ) {
        // The builder is built from the same arguments and then invoked with this LazyListScope,
        // so it works against this column's item scope.
        HistoryListBuilder(
            isLoading = isLoading,
            getHistories = getHistories,
            getFavorites = getFavorites,
            onHistoryClear = onHistoryClear,
            getHeader = getHeader,
            onClearAll = onClearAll,
            onItemClick = onItemClick,
            onSearch = onSearch,
            onRemove = onRemove,
        ).invoke(this)
    }
}
