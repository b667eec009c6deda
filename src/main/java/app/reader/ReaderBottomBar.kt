/*
 * Lays out the reader's bottom bar as an animated panel area stacked above a row of three
 * equal-width buttons. Both the animated area and the settings icon read panelState, so any change
 * to its value recomposes both together. The favourite icon follows viewModel.queryResults, and
 * the chapter-list button calls onChapterListClick directly.
 */
package app.reader

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.comics.ComicDetailViewModel2
import com.toonink.funcomics.R

@Composable
fun ReaderBottomBar(
    panelState: MutableState<PanelMode?>,
    viewModel: ComicDetailViewModel2,
    onTitleClick: () -> Boolean,
    contentSlot: @Composable () -> Unit,
    onChapterListClick: () -> Unit
) {
    // navigationBarsPadding keeps the whole bar, panel area included, above the system navigation
    // bar.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .navigationBarsPadding()
    ) {
        AnimatedContent(
            targetState = panelState.value,
            modifier = Modifier.fillMaxWidth(),
            label = ""
        ) {
            // Passes the AnimatedContent scope and the target mode it, not panelState, so during a
            // transition the outgoing and incoming content each render the mode they were created
            // for, including null.
            AnimatedCountdownContent(this, it, viewModel, onTitleClick, contentSlot)
        }
        Row(
            modifier = Modifier.fillMaxWidth()
        ) {
            // weight(1f) on each of the three buttons splits the row evenly, e.g. a 360dp row
            // gives each button 120dp.
            ReaderSettingsPanels.ImageIconButton(
                modifier = Modifier.weight(1f),
                painter = painterResource(R.drawable.ic_reader_chapter_list),
                label = stringResource(R.string.sidebar_chapters),
                onClick = {
                    onChapterListClick()
                }
            )
            // The initial value false means the unliked icon shows until queryResults first emits.
            val favoriteState = viewModel.queryResults.collectAsState(false)
            ReaderSettingsPanels.ImageIconButton(
                modifier = Modifier.weight(1f),
                painter = painterResource(
                    if (favoriteState.value) {
                        R.drawable.ic_reader_liked
                    } else {
                        R.drawable.ic_reader_like
                    }
                ),
                label = stringResource(R.string.favorite),
                onClick = ReaderActionLambda(viewModel, favoriteState as MutableState<Any?>, 1)
            )
            // While the settings panel is open, the button shows a collapse arrow
            ReaderSettingsPanels.ImageIconButton(
                modifier = Modifier.weight(1f),
                painter = painterResource(
                    if (panelState.value == PanelMode.Settings) {
                        R.drawable.ic_arrow_down_bottom
                    } else {
                        R.drawable.ic_reader_settings
                    }
                ),
                label = stringResource(R.string.settings),
                onClick = ReaderActionLambda(panelState, viewModel)
            )
        }
    }
}
