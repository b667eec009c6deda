/*
 * Renders one of two chapter-area composables, picked by kind: kind 0 fills a lazy list item with
 * ChapterListSection, and any other kind fills an animated-visibility block with ReaderControls.
 * The constructor fields are untyped, and each branch casts them to different types, so an
 * instance only works with the branch and scope its fields were built for. Both branches cache
 * callbacks in composer slots, rebuilding them only when a tracked input changes or the slot is
 * still empty. Each pair of startReplaceableGroup and endReplaceableGroup calls must stay
 * balanced, and the slot reads inside them must keep their order.
 */
package app.comics.detail

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.MutableState
import ads.UiCallbackDispatcher
import bg.LazyItemContent
import app.comics.detail.ChapterClickHandler
import app.comics.ComicDetailViewModel2 as ReaderViewModel
import app.compose.ComposeStateReader
import app.compose.runComposable
import com.britevo.comics.model.po.ChapterPo
import app.reader.PageIndexFinder
import app.reader.ReaderControls
import kotlinx.coroutines.CoroutineScope as ClickListener
import app.comics.MangaViewModel as DetailViewModel

/**
 * Both aliases are untyped no-argument functions, so each result is cast again at its call site,
 * and a provider of the wrong shape throws ClassCastException there.
 */
private typealias ValueProvider = () -> Any?
private typealias FlagProvider = () -> Any?

class ChapterPanelLambda(
    @JvmField val chaptersProvider: Any?,
    @JvmField val loadingState: Any?,
    @JvmField val chapterList: Any?,
    @JvmField val hasMoreProvider: Any?,
    @JvmField val viewModel: Any?,
    @JvmField val onChapterClick: Any?,
    @JvmField val kind: Int,
) : LazyItemContent {

    // o1 is the scope, o2 the composer and o3 the changed bits; the result is always Unit, and a
    // field whose runtime type does not match its branch fails on its cast.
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
                    // A null chapter list becomes an empty list, so ChapterListSection never
                    // receives null.
                    val list = (chaptersProvider as ValueProvider).invoke() as List<ChapterPo>?
                    val list1 = list ?: emptyList()
                    val booleanValue = (loadingState as FlagProvider).invoke() as Boolean
                    val booleanValue1 = (chapterList as ValueProvider).invoke() as Boolean
                    // The cast to List<Int> is unchecked because of erasure, so a wrong element
                    // type only fails when an element is read.
                    val list2 = (hasMoreProvider as ValueProvider).invoke() as List<Int>
                    composer.startReplaceableGroup(1142551029)
                    val detail = viewModel as ChapterClickHandler
                    val shouldInvalidate = composer.changed(detail)
                    var remembered = composer.rememberedValue()
                    // The callback is rebuilt when composer.changed flags detail or no value is stored
                    // yet; otherwise the stored one is reused.
                    if (shouldInvalidate || remembered === Composer.Companion.Empty) {
                        remembered = UiCallbackDispatcher(detail, 8)
                        composer.updateRememberedValue(remembered)
                    }
                    val function = remembered as (Any?) -> Any?
                    composer.endReplaceableGroup()
                    // The pair callback drops the String and forwards only the possibly null
                    // ChapterPo to the remembered callback; the constants 4 and 2 are passed
                    // through unchanged.
                    composer.runComposable { ChapterListSection(
                        4,
                        2,
                        list1,
                        list2,
                        booleanValue,
                        booleanValue1,
                        { p: Pair<String, ChapterPo?> -> function(p.second) },
                        onChapterClick as () -> Unit,
                    ) }
                }
            }

            else -> {
                // Any kind other than 0 lands here; o3 is converted but ignored, so this branch
                // never skips and always recomposes.
                val scope = o1 as AnimatedVisibilityScope
                val composer = o2 as Composer
                (o3 as Number).toInt()
                composer.startReplaceableGroup(-911990683)
                val state = chaptersProvider as MutableState<Any?>
                val shouldInvalidate = composer.changed(state)
                var remembered = composer.rememberedValue()
                // The same Empty sentinel is used by all three slot checks below.
                val empty = Composer.Companion.Empty
                if (shouldInvalidate || remembered === empty) {
                    remembered = ComposeStateReader(18, state)
                    composer.updateRememberedValue(remembered)
                }
                val function = remembered as () -> Boolean
                composer.endReplaceableGroup()
                // This group holds two slots in fixed order, the PageIndexFinder first and the
                // ComposeStateReader second, so swapping them would hand each read the other's
                // value.
                composer.startReplaceableGroup(-911984996)
                val reader = chapterList as ReaderViewModel
                val readerChanged = composer.changedInstance(reader)
                val listener = hasMoreProvider as ClickListener
                // Non-short-circuit or, so composer.changedInstance runs for both reader and listener on every
                // pass.
                val shouldInvalidate2 = readerChanged or composer.changedInstance(listener)
                var remembered2 = composer.rememberedValue()
                if (shouldInvalidate2 || remembered2 === empty) {
                    // Only reader and listener are tracked, so a different viewModel state by
                    // itself keeps the stored PageIndexFinder.
                    remembered2 = PageIndexFinder(reader, listener, viewModel as MutableState<Any?>)
                    composer.updateRememberedValue(remembered2)
                }
                val function1 = remembered2 as (Int, Int) -> Unit
                var remembered3 = composer.rememberedValue()
                // This slot is filled once and never refreshed, even if onChapterClick later holds
                // a different state.
                if (remembered3 === empty) {
                    remembered3 = ComposeStateReader(19, onChapterClick as MutableState<Any?>)
                    composer.updateRememberedValue(remembered3)
                }
                val function2 = remembered3 as () -> Unit
                composer.endReplaceableGroup()
                val reader2 = chapterList as ReaderViewModel
                composer.runComposable { ReaderControls(
                    function,
                    loadingState as MutableState<Boolean>,
                    function1,
                    function2,
                    reader2,
                ) }
            }
        }
        return Unit
    }

    /** The source forms run the matching kind above in the current composition. */
    @Composable
    override fun invoke(scope: LazyItemScope) { invoke(scope, currentComposer, 0) }

    // Both overloads pass 0 as the changed bits, and 0 and 0x11 gives 0, not 16, so the kind 0
    // skip never fires from these entry points. Calling this overload on a kind 0 instance fails
    // its LazyItemScope cast.
    @Composable
    override fun invoke(scope: AnimatedVisibilityScope) { invoke(scope, currentComposer, 0) }
}
