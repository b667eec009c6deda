/*
 * Builds the home screen: a full-size box with the scaffold content, fed callbacks built over the
 * home and hot-comic view models, and a floating entry in the bottom-end corner. It also runs the
 * timed home refresh on entry.
 */
package app.home.ui

import app.comics.StateAccessor as HomeLambda
import app.comics.HomeViewModel
import app.comics.ComicDetailViewModel3 as HotComicViewModel
import app.scaffold.ScaffoldContent
import actions.SwitchLambda as TipsAction
import app.ui.ActionRunner
import callbacks.DefaultCallback as SwitchLambda

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.toonink.funcomics.R

import org.koin.compose.koinInject

/**
 * Shared with HomeRefreshCoroutine and set when first initialised, so no refresh fires until
 * 300,000 ms (5 * 60 * 1000) have passed after that.
 */
var lastRefreshTime = System.currentTimeMillis()

@Composable
fun Content(
    hotComicViewModel: HotComicViewModel = koinInject(),
    homeViewModel: HomeViewModel = koinInject()
) {
    val tipsText = stringResource(R.string.discover_great_comics_tips)
    // Keyed on Unit, so the refresh runs once per entry into composition and not on recomposition.
    LaunchedEffect(Unit, remember(homeViewModel) { HomeRefreshCoroutine(homeViewModel) })

    Box(Modifier.fillMaxSize()) {
        // Callbacks are positional, and their kind numbers choose the behaviour. ZoneAction 3, 4,
        // 5 and 6 read comicCache, readStatus, dialogStates and favorites; 0 reads
        // downloadProgress; 1 and 2 start zone and module loads. PageActionHandler 0 sets
        // pageIndex, and remember keeps each instance stable across recompositions.
        ScaffoldContent(
            remember(homeViewModel) { ActionRunner(homeViewModel, 14)::invoke },
            remember(homeViewModel) { ZoneAction(homeViewModel, 3) },
            remember(homeViewModel) { ZoneAction(homeViewModel, 4) },
            remember(homeViewModel) { ZoneAction(homeViewModel, 5) },
            remember(homeViewModel) { ZoneAction(homeViewModel, 6) },
            remember(homeViewModel) { ZoneAction(homeViewModel, 0) },
            remember(homeViewModel) { ZoneAction(homeViewModel, 1) },
            remember(homeViewModel) { ZoneAction(homeViewModel, 2) },
            SwitchLambda(17),
            SwitchLambda(18),
            remember(hotComicViewModel, tipsText) { TipsAction(15, hotComicViewModel, tipsText) },
            remember(hotComicViewModel) { HomeLambda(hotComicViewModel, 2) },
            SwitchLambda(19),
            remember(hotComicViewModel) { PageActionHandler(hotComicViewModel, 0) }
        )
        FloatingEntry(
            Modifier.align(Alignment.BottomEnd)
        )
    }
}
