package app.home2

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import com.mellato.comics.common.model.ComicData

/**
 * Every home section is emitted through HistoryListBuilder into this single LazyColumn. Hot comics
 * arrive as a provider, so the list is read only where it is drawn. The scaffold padding is
 * applied as contentPadding, so items can scroll under the bars.
 */
@Composable
private fun HomeContent(
    padding: PaddingValues,
    onSearchClick: () -> Unit,
    onHistoryClick: () -> Unit,
    onCategoryClick: (category: String) -> Unit,
    onFavoriteClick: () -> Unit,
    onItemClick: (ComicData) -> Unit,
    onTabSelected: (Int) -> Unit,
    onLoadMore: () -> Unit,
    onRetry: () -> Unit,
    hotComicsProvider: () -> List<ComicData>,
) {
    LazyColumn(
        contentPadding = padding,
    ) {
        HistoryListBuilder(
            onSearchClick = onSearchClick,
            onHistoryClick = onHistoryClick,
            onCategoryClick = onCategoryClick,
            onFavoriteClick = onFavoriteClick,
            onItemClick = onItemClick,
            onTabSelected = onTabSelected,
            onLoadMore = onLoadMore,
            onRetry = onRetry,
            hotComicsProvider = hotComicsProvider,
        )
    }
}
