/*
 * Lays out a pull-to-refresh screen: a Box wired to the given PullRefreshState holds a full-size
 * LazyColumn with a refresh indicator drawn over its top centre. The column's items come from a
 * ComicListContent built from the fourteen action callbacks. Its padding comes from the padding
 * passed to invoke, resolved through ComposeHelpers.resolvePadding. isRefreshing is read on each
 * composition, so the indicator follows the caller's current refresh flag.
 */
package app.ui4

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import actions.ComposeHelpers
import app.common.ComposableContent
import app.ui.comics.HomeLambda
import app.ui3.ComicListContent

@OptIn(ExperimentalMaterialApi::class)
class PullRefreshContent(
    private val pullRefreshState: PullRefreshState,
    private val onSortClick: () -> Unit,
    private val onFilterClick: () -> Unit,
    private val onSearchChange: (String) -> Unit,
    private val onRefreshClick: () -> Unit,
    private val onSettingsClick: () -> Unit,
    private val onTextChange: (String) -> Unit,
    private val onAddClick: () -> Unit,
    private val onDeleteClick: () -> Unit,
    private val onEditChange: (String) -> Unit,
    private val onCancelClick: () -> Unit,
    private val onConfirmClick: () -> Unit,
    private val onSelectChange: (String) -> Unit,
    private val onMenuClick: () -> Unit,
    private val onToggleChange: (Boolean) -> Unit,
    private val isRefreshing: () -> Boolean,
) : ComposableContent<PaddingValues> {

    @Composable
    override fun invoke(padding: PaddingValues) {
        // The pullRefresh modifier feeds drag gestures into pullRefreshState, and the indicator
        // below reads the same instance, so both must share it for the indicator to follow the
        // drag.
        Box(
            modifier = Modifier.pullRefresh(pullRefreshState)
        ) {
            val contentPadding = ComposeHelpers.resolvePadding(padding, null, null, null, HomeLambda(23))
            // Keyed on all fourteen callbacks, so the list content is rebuilt only when one of
            // them changes. The arguments are passed in a different order from the keys, with
            // onMenuClick and onToggleChange first, so keep that order when adding a callback.
            val listContent = remember(onSortClick, onFilterClick, onSearchChange, onRefreshClick, onSettingsClick, onTextChange, onAddClick, onDeleteClick, onEditChange, onCancelClick, onConfirmClick, onSelectChange, onMenuClick, onToggleChange) {
                ComicListContent(onMenuClick, onToggleChange, onSortClick, onFilterClick, onSearchChange, onRefreshClick, onSettingsClick, onTextChange, onAddClick, onDeleteClick, onEditChange, onCancelClick, onConfirmClick, onSelectChange)
            }
            LazyColumn(
                Modifier.fillMaxSize(),
                contentPadding = contentPadding,
                verticalArrangement = Arrangement.spacedBy(8.dp),
                content = listContent
            )
            // Declared after the LazyColumn so the Box draws it above the list. The transparent
            // background shows the list beneath it, and scale = false keeps its size fixed while
            // pulling.
            PullRefreshIndicator(
                refreshing = isRefreshing(),
                state = pullRefreshState,
                modifier = Modifier.align(Alignment.TopCenter),
                backgroundColor = Color.Transparent,
                contentColor = MaterialTheme.colors.primary,
                scale = false,
            )
        }
    }
}
