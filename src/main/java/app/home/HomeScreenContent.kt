/*
 * Lays out the top of the home screen as a full-width column below the status bar: animated zone
 * tabs, then the search bar. The zone list is shared MutableState read during composition, so the
 * tabs slide in once the list becomes non-empty and slide out if it empties again. The pager state
 * is handed to the tabs content, and the three search callbacks reach SearchBar unchanged.
 */
package app.home

import androidx.compose.runtime.Composer
import app.compose.runComposable
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.*
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.ActionLambda
import com.mellato.comics.common.model.home.MZone

class HomeScreenContent(
    private val onAction1: () -> String,
    private val onSelect: () -> String,
    private val onAction2: (String) -> Unit,
    private val zones: MutableState<List<MZone>>,
    private val pagerState: PagerState,
) : @Composable () -> Unit {
    /** Function2.invoke: the Compose compiler leaves it out of a class of a composable type. */
    fun invoke(composer: Any?, changed: Any?): Any? = (composer as Composer).runComposable { invoke() }

    @Composable
    override fun invoke() {
        Column(
            modifier = Modifier.fillMaxWidth().statusBarsPadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Zone tabs appear only once zones are loaded.
            AnimatedVisibility(
                visible = zones.value.isNotEmpty(),
                enter = fadeIn() + slideInVertically(),
                exit = fadeOut() + slideOutVertically(),
                content = ZoneTabsLambda(0, pagerState, zones),
            )

            // The search bar gets 8dp above and below, which separates it from the tabs when they
            // are shown.
            val barModifier = Modifier.Companion.padding(vertical = 8.dp)
            // Each run builds a fresh ActionLambda(27), calls it and discards its result, so the
            // value fits a () -> Unit slot.
            val onActionThunk = { ActionLambda(27)(); Unit }
            // The query state is remembered here, so it survives recomposition but starts empty
            // again if this column leaves composition. The last two callbacks passed do nothing.
            SearchBar(
                barModifier,
                false,
                remember { mutableStateOf("") },
                onAction1,
                onSelect,
                onAction2,
                onActionThunk,
                {},
                {},
            )
        }
    }
}
