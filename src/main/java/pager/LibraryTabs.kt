package pager

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.Button
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose.runComposable
import com.toonink.funcomics.R
import kotlinx.coroutines.launch

/** The tab bar, pages and edit bar of the library (favourites, history, downloads). */
object LibraryTabs {

    /**
     * [isEditing] reads the edit mode, [onToggleEdit] flips it, [selectedCount] gives how many
     * comics are selected, [onDelete] asks to delete them and [onExitEdit] leaves edit mode with an
     * empty selection. [titles] are string ids and [pages] the composable of each tab, by index.
     */
    @JvmStatic
    fun LibraryTabsContent(
        isEditing: Function0<*>,
        titles: List<*>,
        pages: List<*>,
        pagerState: PagerState,
        onToggleEdit: Function0<*>,
        selectedCount: Function0<*>,
        onDelete: Function0<*>,
        onExitEdit: Function0<*>,
        composer: Composer,
        changed: Int
    ) {
        composer.runComposable {
            Tabs(isEditing, titles, pages, pagerState, onToggleEdit, selectedCount, onDelete, onExitEdit)
        }
    }
}

@Suppress("UNCHECKED_CAST")
@Composable
private fun Tabs(
    isEditing: Function0<*>,
    titles: List<*>,
    pages: List<*>,
    pagerState: PagerState,
    onToggleEdit: Function0<*>,
    selectedCount: Function0<*>,
    onDelete: Function0<*>,
    onExitEdit: Function0<*>
) {
    val editing = isEditing() == true
    val scope = rememberCoroutineScope()
    // Back leaves edit mode before it leaves the screen.
    BackHandler(enabled = editing) { onExitEdit() }
    Column(Modifier.fillMaxSize()) {
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            TabRow(selectedTabIndex = pagerState.currentPage, modifier = Modifier.weight(1f)) {
                titles.forEachIndexed { index, title ->
                    Tab(
                        selected = pagerState.currentPage == index,
                        // The tab cannot change while comics of the current one are selected.
                        onClick = { if (!editing) scope.launch { pagerState.animateScrollToPage(index) } },
                        text = { Text(stringResource(title as Int)) }
                    )
                }
            }
            TextButton(onClick = { if (editing) onExitEdit() else onToggleEdit() }) {
                Text(if (editing) stringResource(R.string.cancel) else stringResource(R.string.edit))
            }
        }
        HorizontalPager(state = pagerState, modifier = Modifier.weight(1f), userScrollEnabled = !editing) { page ->
            (pages[page] as @Composable () -> Unit)()
        }
        if (editing) {
            Row(
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text("${stringResource(R.string.selected_tips)} ${selectedCount()}")
                Button(onClick = { onDelete() }) { Text(stringResource(R.string.delete)) }
            }
        }
    }
}
