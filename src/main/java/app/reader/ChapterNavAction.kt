/*
 * Turns a button press into a chapter change by sending the view model a LoadComicEvent for the
 * neighbouring chapter index.
 */
package app.reader

import androidx.compose.runtime.MutableIntState
import app.comics.ComicDetailViewModel2
import app.comics.LoadComicEvent

class ChapterNavAction(val readerVM: ComicDetailViewModel2, val currentChapterIdx: MutableIntState, val mode: Int) : () -> Unit{

    override fun invoke() {
        // Mode 0 steps back one chapter and any other value steps forward, so chapter 4 becomes 3
        // or 5.
        when(mode) {
            0 -> readerVM.sendIntent(LoadComicEvent(currentChapterIdx.intValue - 1, null))
            else -> readerVM.sendIntent(LoadComicEvent(currentChapterIdx.intValue + 1, null))
        }
    }
}
