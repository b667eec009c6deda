package bars

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import app.comics.ComicDetailViewModel2
import app.comics.NeedPurchase
import app.compose.runComposable
import app.reader.ReaderInfoDownloadAction
import com.toonink.funcomics.R

/**
 * The reader's top bar, shown while [showBars] holds true: the title of the chapter being read (the
 * locked one while [readerState] asks for its purchase), else the comic's name, with the comic's
 * info and download buttons.
 */
class TopBarLambda(
    private val showBars: MutableState<*>,
    private val readerState: State<*>,
    private val readerVM: ComicDetailViewModel2,
    private val mangaId: String,
    private val userState: State<*>,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        composer.runComposable { Content() }
    }

    @Composable
    private fun Content() {
        AnimatedVisibility(
            visible = showBars.value == true,
            enter = slideInVertically { -it },
            exit = slideOutVertically { -it },
        ) {
            val locked = (readerState.value as? NeedPurchase)?.buyingChapter
            val chapterIdx = readerVM.chapterIndexState.intValue
            val chapter = locked ?: readerVM.comicData.chapters.value?.firstOrNull { it.chapterIdx == chapterIdx }
            val comicName = readerVM.comicData.comic.value?.name ?: ""
            TopAppBar(
                title = { Text(chapter?.chapterName ?: comicName, maxLines = 1, overflow = TextOverflow.Ellipsis) },
                modifier = Modifier.statusBarsPadding(),
                // The comic's info and download buttons run ReaderInfoDownloadAction (kind 0 opens
                // the comic, 1 its download page), which logs each tap.
                actions = {
                    IconButton(onClick = ReaderInfoDownloadAction(mangaId, readerVM, 0)) {
                        Icon(painterResource(R.drawable.ic_reader_info), "Info")
                    }
                    IconButton(onClick = ReaderInfoDownloadAction(mangaId, readerVM, 1)) {
                        Icon(painterResource(R.drawable.ic_download_detail), "Download")
                    }
                },
            )
        }
    }
}
