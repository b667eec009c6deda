/*
 * Reads the comic list, the loading flag and the four chip selections from a Koin-supplied
 * ComicListViewModel, and sends every chip tap back to it through reload. The screen stacks three
 * parts: the top bar, a chip block of fixed height, and a box that takes the remaining space. That
 * box shows a spinner, an empty message or a grid, depending on the view model's state.
 */
package about

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.boot.ComicNavigator
import app.comics.ComicListViewModel
import app.ui.ComicsTopBar
import app.ui.comics.ComicCard
import app.ui4.ComposableSingletons
import app.ui4.SelectableChips
import com.toonink.funcomics.R
import org.koin.compose.koinInject

/**
 * The Genres tab: the tab's top bar (title and search action), one row of chips for each filter
 * (genre, status, free/paid, sort), then the comics the backend's classify endpoint returns for
 * the chosen filters. Picking a chip reloads the list; a comic opens its detail page.
 */
@Composable
fun AboutRoot(viewModel: ComicListViewModel = koinInject()) {
    // The list is read once at the top, so the empty check and the grid both use the same
    // snapshot.
    val comics = viewModel.comics.value
    Column(Modifier.fillMaxSize()) {
        ComicsTopBar(
            modifier = Modifier.padding(start = 8.dp),
            title = stringResource(R.string.tab_category),
            trailingContent = ComposableSingletons.categoryActionsLambda,
            iconContent = null,
        )
        Column(Modifier.padding(vertical = 8.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            // Each row changes a single filter by passing only its own named argument to reload.
            SelectableChips(selected = viewModel.categoryState.value, list = ComicListViewModel.categoryOptions) { viewModel.reload(category = it) }
            SelectableChips(selected = viewModel.statusState.value, list = ComicListViewModel.statusOptions) { viewModel.reload(stateType = it) }
            SelectableChips(selected = viewModel.buyTypeState.value, list = ComicListViewModel.buyTypeOptions) { viewModel.reload(buyType = it) }
            SelectableChips(selected = viewModel.sortState.value, list = ComicListViewModel.sortOptions) { viewModel.reload(sortType = it) }
        }
        // weight(1f) gives the box only the height left after the top bar and chips, so the grid
        // scrolls inside it instead of pushing the chips away.
        Box(Modifier.weight(1f), contentAlignment = Alignment.Center) {
            // Loading is checked first, so during a reload the spinner replaces any list still
            // held. The empty message appears only once loading has ended.
            when {
                viewModel.isLoading.value -> CircularProgressIndicator()
                comics.isEmpty() -> Text(stringResource(R.string.category_empty))
                else -> LazyVerticalGrid(
                    columns = GridCells.Fixed(3),
                    modifier = Modifier.fillMaxSize(),
                    contentPadding = PaddingValues(16.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    // Keying by mangaId keeps each cell's identity across reloads. A repeated
                    // mangaId in one list makes the lazy grid throw. Each card has a 0.75 aspect
                    // ratio, so a cell 100dp wide is about 133dp tall.
                    items(comics, key = { it.mangaId }) { comic ->
                        ComicCard(
                            modifier = Modifier.aspectRatio(0.75f),
                            imageData = comic.cover,
                            title = comic.name,
                            subTitle = comic.category.joinToString(" "),
                            showGradientButton = false,
                            showDivider = false,
                            isSelected = false,
                        ) { ComicNavigator.openDetail(comic.mangaId) }
                    }
                }
            }
        }
    }
}
