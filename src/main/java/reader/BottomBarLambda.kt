package reader

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.comics.ComicDetailViewModel2
import app.compose.runComposable
import app.reader.ChapterNavAction
import app.reader.PanelMode
import app.reader.ReaderBottomBar
import com.toonink.funcomics.R
import kotlinx.coroutines.CoroutineScope

/**
 * The reader's bottom bar, shown while [showBars] holds true: the buttons for the previous and the
 * next chapter above app.reader.ReaderBottomBar (the settings panel while [activeItem] holds
 * PanelMode.Settings, else the page slider; the chapter list button sets [showChapterList]).
 */
class BottomBarLambda(
    private val showBars: MutableState<*>,
    private val readerState: State<*>,
    private val pendingItem: MutableState<*>,
    private val readerVM: ComicDetailViewModel2,
    private val scope: CoroutineScope,
    private val activeItem: MutableState<*>,
    private val showChapterList: MutableState<Any?>,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        composer.runComposable { Content() }
    }

    @Composable
    private fun Content() {
        AnimatedVisibility(
            visible = showBars.value == true,
            enter = slideInVertically { it },
            exit = slideOutVertically { it },
        ) {
            Surface(elevation = 8.dp) {
                Column(Modifier.fillMaxWidth()) {
                    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
                        TextButton(onClick = ChapterNavAction(readerVM, readerVM.chapterIndexState, 0)) {
                            Text(stringResource(R.string.previous_chapter))
                        }
                        TextButton(onClick = ChapterNavAction(readerVM, readerVM.chapterIndexState, 1)) {
                            Text(stringResource(R.string.next_chapter))
                        }
                    }
                    // The first-commit bar: the settings panel (or the page slider), then the chapter
                    // list, favourite and settings buttons; the settings button sets activeItem.
                    ReaderBottomBar(
                        panelState = activeItem as MutableState<PanelMode?>,
                        viewModel = readerVM,
                        onTitleClick = { true },
                        contentSlot = {},
                        onChapterListClick = { showChapterList.value = true },
                    )
                }
            }
        }
    }
}
