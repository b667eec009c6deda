/*
 * Shows home-screen pages in a horizontal pager whose state and callbacks come in through the
 * constructor. Calling the instance builds the pager with a remembered nested-scroll connection.
 * For each page it builds a DecoderTable from the same ten callbacks and searchText, then invokes
 * it with the pager scope and that page's index. No state is held here beyond what the caller
 * passes in.
 */
package app.home

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.pager.PagerDefaults
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.home.ZonePagerPage as DecoderTable
import com.mellato.comics.common.model.home.MZone

/**
 * Every callback takes an untyped argument and is passed unchanged to each page, so all pages
 * share one set of handlers and one searchText list.
 */
@OptIn(ExperimentalFoundationApi::class)
class PagerContentImpl(
    val pagerState: PagerState,
    val onFirstPage: (Any?) -> Unit,
    val onPreviousPage: (Any?) -> Unit,
    val onNextPage: (Any?) -> Unit,
    val onLastPage: (Any?) -> Unit,
    val onRefresh: (Any?) -> Unit,
    val onSearchSubmit: (Any?) -> Unit,
    val onClear: (Any?) -> Unit,
    val onTapItem: (Any?) -> Unit,
    val onDismiss: (Any?) -> Unit,
    val searchText: MutableState<List<MZone>>) {
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        // Keyed on pagerState, so a new state gets a new connection.
        val connection = PagerDefaults.pageNestedScrollConnection(pagerState, Orientation.Horizontal); val nestedScrollConnection = remember(pagerState) {
            connection
        }
        HorizontalPager(
            state = pagerState,
            beyondViewportPageCount = 2,
            pageNestedScrollConnection = nestedScrollConnection,
            pageContent = {
                DecoderTable(onFirstPage,
                    onPreviousPage,
                    onNextPage,
                    onLastPage,
                    onRefresh,
                    onSearchSubmit,
                    onClear,
                    onTapItem,
                    onDismiss,
                    searchText)(this, it)}
        )
    }
}
