package app.comics.detail

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import ads.UiCallbackDispatcher
import bg.LazyItemContent
import composeutil.ComposerExt
import app.comics.detail.ChapterClickHandler
import app.comics.ComicDetailViewModel2 as ReaderViewModel
import of.EmptyItems
import app.compose.ComposeStateReader
import app.reader.PageIndexFinder
import app.reader.ReaderSettingsPanels
import yi.ClickListener
import app.comics.MangaViewModel as DetailViewModel

/**
 * One class fills two slots chosen by kind. Kind 0 draws the chapter list in a lazy item; any
 * other kind draws the reader settings panel in an animated visibility scope. Each branch casts
 * the fields to different types, so a wrong mix fails with ClassCastException.
 */
class ChapterPanelLambda(
    @JvmField val chaptersProvider: Any?,
    @JvmField val loadingState: Any?,
    @JvmField val chapterList: Any?,
    @JvmField val hasMoreProvider: Any?,
    @JvmField val viewModel: Any?,
    @JvmField val onChapterClick: Any?,
    @JvmField val kind: Int,
) : LazyItemContent {

    override fun invoke(o1: Any?, o2: Any?, o3: Any?): Any {
        when (kind) {
            0 -> {
                val scope = o1 as LazyItemScope
                val composer = o2 as Composer
                val intValue = (o3 as Number).toInt()
                // Skips drawing only when the changed bits are exactly 16 under mask 0x11 and
                // composer.skipping agrees.
                if ((intValue and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val list = (chaptersProvider as ValueProvider).invoke() as List<*>?
                    val list1 = list ?: EmptyItems.INSTANCE
                    val booleanValue = (loadingState as FlagProvider).invoke() as Boolean
                    val booleanValue1 = (chapterList as ValueProvider).invoke() as Boolean
                    val list2 = (hasMoreProvider as ValueProvider).invoke() as List<*>?
                    composer.startReplaceableGroup(1142551029)
                    val detail = viewModel as DetailViewModel
                    val shouldInvalidate = composer.changed(detail)
                    var remembered = composer.rememberedValue()
                    // The callback is rebuilt when composer.changed flags detail or no value is stored
                    // yet; otherwise the stored one is reused.
                    if (shouldInvalidate || remembered === Composer.Companion.Empty) {
                        remembered = UiCallbackDispatcher(detail, 8)
                        composer.updateRememberedValue(remembered)
                    }
                    val function = remembered as Function1<*, *>
                    composer.endReplaceableGroup()
                    ChapterListSection.chapterList(
                        0,
                        0,
                        list1,
                        list2,
                        booleanValue,
                        booleanValue1,
                        function,
                        onChapterClick as ChapterClickHandler,
                        composer,
                        0,
                    )
                }
            }

            else -> {
                val scope = o1 as AnimatedVisibilityScope
                val composer = o2 as Composer
                (o3 as Number).toInt()
                composer.startReplaceableGroup(-911990683)
                val state = chaptersProvider as MutableState<*>
                val shouldInvalidate = composer.changed(state)
                var remembered = composer.rememberedValue()
                val empty = Composer.Companion.Empty
                if (shouldInvalidate || remembered === empty) {
                    remembered = ComposeStateReader(18, state)
                    composer.updateRememberedValue(remembered)
                }
                val function = remembered as Function0<*>
                composer.endReplaceableGroup()
                composer.startReplaceableGroup(-911984996)
                val reader = chapterList as ReaderViewModel
                val readerChanged = composer.changedInstance(reader)
                val listener = hasMoreProvider as ClickListener
                // Non-short-circuit or, so composer.changedInstance runs for both reader and listener on every
                // pass.
                val shouldInvalidate2 = readerChanged or composer.changedInstance(listener)
                var remembered2 = composer.rememberedValue()
                if (shouldInvalidate2 || remembered2 === empty) {
                    remembered2 = PageIndexFinder(reader, listener, viewModel as MutableState<*>)
                    composer.updateRememberedValue(remembered2)
                }
                val function1 = remembered2 as Function2<*, *, *>
                // Built only when nothing is stored and no key is checked, so a later
                // onChapterClick state keeps the first reader.
                var remembered3 = ComposerExt.groupRememberedValue(-911987994, composer)
                if (remembered3 === empty) {
                    remembered3 = ComposeStateReader(19, onChapterClick as MutableState<*>)
                    composer.updateRememberedValue(remembered3)
                }
                val function2 = remembered3 as Function0<*>
                composer.endReplaceableGroup()
                val reader2 = chapterList as ReaderViewModel
                ReaderSettingsPanels.settingsPanel(
                    function,
                    loadingState as MutableState<*>,
                    function1,
                    function2,
                    reader2,
                    composer,
                    35888,
                )
            }
        }
        return Unit
    }
}
