@file:JvmName("ScaffoldContent")

package app.scaffold

import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import app.home.HomeScreenContent
import app.home.PagerContentImpl
import app.ui.SurfaceComposables
import com.mellato.comics.common.model.home.MZone

/**
 * The home scaffold: the search bar and zone tabs on top, one pager page per zone below. The
 * first nine one-argument callbacks go to every zone page (PagerContentImpl) in their order. Java
 * (app.home.ScaffoldWrapper) calls this as ScaffoldContent.content with the composer and both
 * changed words.
 */
@JvmName("content")
@Composable
fun ScaffoldContent(
    zonesSupplier: () -> Any?,
    onActionDismiss: (String) -> Any?,
    onOpenSettings: (String) -> Any?,
    onOpenDetail: (String) -> Any?,
    onOpenSearch: (String) -> Any?,
    onOpenCategory: (String) -> Any?,
    onOpenTag: (String) -> Any?,
    onOpenUser: (String) -> Any?,
    onOpenImage: (String) -> Unit,
    onRefresh: (String) -> Unit,
    hintsSupplier: () -> Any?,
    currentPage: () -> Any?,
    onSearchTextChange: (String) -> Unit,
    onPageChange: (Any?) -> Unit,
) {
    // The zone list as last loaded; a new list gives a new state, so tabs and pages follow it.
    val zoneList = (zonesSupplier() as List<MZone>?) ?: emptyList()
    val zones = remember(zoneList) { mutableStateOf(zoneList) }
    // Starts on the page kept in the view model and reports every page change back to it.
    val pagerState = rememberPagerState(initialPage = (currentPage() as Int?) ?: 0) { zones.value.size }
    LaunchedEffect(pagerState) {
        snapshotFlow { pagerState.currentPage }.collect { onPageChange(it) }
    }
    // The search hint is the first hot word (or the tips text when there are none).
    val hints = hintsSupplier() as List<*>?
    val firstHint = remember(hints) { { hints?.firstOrNull()?.toString() ?: "" } }
    val topBar = remember(firstHint, onSearchTextChange, zones, pagerState) {
        HomeScreenContent(firstHint, { "" }, onSearchTextChange, zones, pagerState)
    }
    // The pages (PagerContentImpl): one ZonePagerPage per zone, each with the nine callbacks.
    SurfaceComposables.ThemedSurface(title = topBar) { padding ->
        PagerContentImpl(
            pagerState,
            onActionDismiss as (Any?) -> Unit, onOpenSettings as (Any?) -> Unit, onOpenDetail as (Any?) -> Unit,
            onOpenSearch as (Any?) -> Unit, onOpenCategory as (Any?) -> Unit, onOpenTag as (Any?) -> Unit,
            onOpenUser as (Any?) -> Unit, onOpenImage as (Any?) -> Unit, onRefresh as (Any?) -> Unit,
            zones,
        )(padding)
    }
}
