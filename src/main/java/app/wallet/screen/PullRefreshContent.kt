/*
 * Shows one of three order or coin views under a pull-to-refresh container, chosen by comparing
 * the selected tab string with three tab labels. A refresh indicator, driven by the view model's
 * loading flag, is drawn over whichever view is shown. The selected-tab state is shared with the
 * caller, so changing it recomposes this content with a different view.
 */
package app.wallet.screen

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.MaterialTheme
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.compose.LazyItemContent
import app.comics.PurchaseViewModel

@OptIn(androidx.compose.material.ExperimentalMaterialApi::class) class PullRefreshContent(private val pullRefreshState: PullRefreshState,
                                                private val selectedTabState:MutableState<String>,
                                                private val firstTab:String,
                                                private val contentState:PurchaseViewModel,
                                                private val secondTab:String,
                                                private val thirdTab:String,): LazyItemContent<PaddingValues> {
    @Composable
    override fun invoke(padding: PaddingValues) {
        Box(
            modifier = Modifier.pullRefresh(pullRefreshState),
            contentAlignment = Alignment.TopStart
        ) {
            // The branches are checked in order and there is no fallback: a value matching none of
            // the labels shows only the indicator. If two labels are equal, say both are "Coins",
            // the earlier branch (showCoinsList) wins.
            when (selectedTabState.value) {
                firstTab -> showCoinsList(contentState, currentComposer, 0)
                secondTab -> showCoinsOrders(contentState, currentComposer, 0)
                thirdTab -> showChapterOrders(contentState, currentComposer, 0)
            }
            // This is drawn after the view inside the Box, so it sits on top, centred at the top
            // edge. Reading isLoading here makes the indicator follow the view model's flag rather
            // than the gesture alone.
            PullRefreshIndicator(
                refreshing =  contentState.isLoading.value,
                state = pullRefreshState,
                modifier = Modifier.align(Alignment.TopCenter),

                contentColor = MaterialTheme.colors.primary,
                scale = false
            )
        }
    }
}
