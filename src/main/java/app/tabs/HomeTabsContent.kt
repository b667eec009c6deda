package app.tabs

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import app.home.homeModulesContent
import app.ui.LoadMoreList
import com.mellato.comics.common.model.home.MModule

/**
 * One zone page of the home pager: the zone's modules in a pull-to-refresh list that asks for more
 * books when its end comes into view. The suppliers read the home view model's per-zone state
 * (modules, has more, refreshing, load error, loading more); a banner tap and a comic tap report
 * the manga id. A zone shown with no modules yet (never loaded, or the last load failed) is loaded
 * when its page comes into composition.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun HomeTabsContent(
    zoneId: String,
    modules: () -> Any?,
    hasMore: () -> Any?,
    isRefreshing: () -> Any?,
    loadError: () -> Any?,
    isLoadingMore: () -> Any?,
    onRefresh: () -> Any?,
    onLoadMore: () -> Any?,
    onClickBanner: (String) -> Unit,
    onClickComic: (String) -> Unit,
) {
    val moduleState = remember(modules) { derivedStateOf { modules() as List<MModule>? } }
    val loadErrorState = remember(loadError) { derivedStateOf { loadError() == true } }
    LaunchedEffect(zoneId) {
        if (modules() == null && isRefreshing() != true) onRefresh()
    }
    LoadMoreList(
        loadMoreEnable = { hasMore() == true },
        isRefreshing = { isRefreshing() == true },
        isLoadingMore = { isLoadingMore() == true },
        hasMore = { hasMore() == true },
        onRefresh = { onRefresh() },
        onLoadMore = { onLoadMore() },
    ) {
        homeModulesContent(
            loadErrorState,
            { onRefresh() },
            moduleState,
            { banner -> onClickBanner(banner.mangaId) },
            zoneId,
            onClickComic,
        )
    }
}
