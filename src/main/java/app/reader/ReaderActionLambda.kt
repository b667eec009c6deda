/*
 * Acts as a click handler for reader controls, and kind picks one of three actions. Kind 0 logs a
 * chapter-read event, counts a read and asks the view model for the next chapter. Kind 1 logs a
 * favourite click and launches a save of the flipped favourite flag. Any other kind logs a
 * settings click and toggles the panel. What state must hold depends on kind: a UserState for 0, a
 * Boolean for 1, and a panel mode or null otherwise.
 */
package app.reader

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope

import app.analytics.trackEvent
import app.comics.detail.ChapterFieldGetter
import app.comics.ComicDetailViewModel2
import app.comics.RequestNextChapter
import app.comics.SaveInputJob
import app.analytics.trackEvent as logReadEvent
import app.compose.ComposeStateReader
import app.reader.ReaderStateGetter as ComicScreens

import com.britevo.comics.model.po.ChapterPo
import com.britevo.comics.model.po.ComicsPo
import com.britevo.comics.viewmodel.UserState

import kotlinx.coroutines.launch

/**
 * kind defaults to 2, so the two-argument constructor always builds the settings handler.
 */
internal class ReaderActionLambda(val readerVM: ComicDetailViewModel2, val state: MutableState<Any?>, val kind: Int = 2) :
  () -> Unit {

  /** The settings button's form (kind 2): [state] holds the open panel mode or null. */
  constructor(state: MutableState<*>, readerVM: ComicDetailViewModel2) : this(readerVM, state as MutableState<Any?>)

  override fun invoke() {
    if (this.kind != 0) {
      if (this.kind != 1) {
        logReadEvent(
          "read_settings_click",
          ReaderVmLambda(this.readerVM, 6),
          ReaderVmLambda(this.readerVM, 7)
        )
        val currentMode: Any? = this.state.value
        // A second click while PanelMode is open closes it; any other value, including a different
        // mode, is replaced with PanelMode.
        this.state.value = if (currentMode == PanelMode) null else PanelMode
      } else {
        logReadEvent(
          "read_favor_click",
          ReaderVmLambda(this.readerVM, 8),
          ReaderVmLambda(this.readerVM, 9),
          null,
          null,
          null,
          null,
          ComposeStateReader(25, this.state)
        )
        // The negated flag is the value saved; SaveInputJob runs in viewModelScope, so it is
        // cancelled when the view model is cleared.
        val favorite = !(this.state.value as Boolean)
        val mangaId: String = this.readerVM.mangaId
        this.readerVM.viewModelScope.launch(block = SaveInputJob(favorite, this.readerVM, mangaId, null))
      }
    } else {
      val readerVM: ComicDetailViewModel2 = this.readerVM
      val chapters = readerVM.comicData.chapters.value as List<*>?
      val pageIndex = readerVM.pageIndexState
      // Takes the first chapter whose chapterIdx equals the current page index; it stays null when
      // the list is null or nothing matches, and the getters receive that null.
      var chapter: ChapterPo? = null
      if (chapters != null) {
        for (element in chapters) {
          if ((element as ChapterPo).chapterIdx == pageIndex.intValue) {
            chapter = element
            break
          }
        }
      }
      // VIP status changes only the event name and the getter kinds passed; the rest of the path
      // is the same.
      if ((this.state.value as UserState).vipStatus()) {
        trackEvent(
          "read_chapter_content_vip",
          null,
          ComicScreens(readerVM, 25),
          ComicScreens(readerVM, 26),
          ChapterFieldGetter(chapter, 7),
          ChapterFieldGetter(chapter, 8)
        )
      } else {
        trackEvent(
          "read_chapter_content",
          null,
          ComicScreens(readerVM, 27),
          ComicScreens(readerVM, 28),
          ChapterFieldGetter(chapter, 9),
          ChapterFieldGetter(chapter, 10)
        )
      }

      // The readNum count is logged only once comics are loaded and carry a non-null mangaId.
      val comics = readerVM.comicData.comics.value as ComicsPo?
      if (comics != null) {
        val mangaId: String? = comics.mangaId
        if (mangaId != null) {
          readerVM.logEvent(mangaId, "readNum")
        }
      }

      // The next-chapter request uses the page index read at this moment.
      readerVM.handleDeepLink(RequestNextChapter(pageIndex.intValue))
    }
  }
}
