/*
 * Renders one of six composable bodies chosen by kind. Each body reads its inputs from three
 * untyped slots whose meaning depends on that kind, and casts them where they are used. invoke
 * builds the chosen body as a composable lambda, then calls it with the caller's Composer and a
 * changed value of 0, so the body composes inside the caller's composition.
 */
package app.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.stringResource
import com.toonink.funcomics.R
import com.mellato.comics.common.model.home.MModule
import com.britevo.comics.model.po.ComicsPo
import app.comics.ComicDetailViewModel2
import app.reader.ChapterHeaderContent
import app.reader.ReaderAction
import app.reader.ReaderHeaderContent
import app.reader.ReaderScaffold
import app.reward.renderBanner as PremiumBanner
import app.comics.ui.ImagePager
import app.eventlog.ComposeContentLambda
import bg.LazyItemContent

/**
 * Kinds 0 through 4 select a fixed body, and any other value falls through to the chapter header.
 * A slot that holds the wrong type for its kind throws ClassCastException when that body composes.
 */
class LazyItemContent3(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
) : (Any?, Composer, Int) -> Unit {
    @OptIn(ExperimentalFoundationApi::class)
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, composer: Composer, changed: Int) {
        // The body for the selected kind, run inside the caller's composition.
        val content: @Composable () -> Unit = {
            when (kind) {
                0 -> {
                    // Examples: a supplier returning 4 gives 3 columns; 10 gives 9, which is
                    // capped to 5; 1 or less gives 0 or a negative number, which is raised to 1.
                    // The column count therefore stays within 1..5.
                    val columnCount = ((first as Function0<Int>).invoke() - 1).coerceAtMost(5).let {
                        if (it < 1) 1 else it
                    }
                    // The list state is remembered so the scroll position survives recomposition.
                    // Providing a null overscroll configuration turns off the overscroll effect
                    // for the screens below.
                    val listState = rememberLazyListState()
                    CompositionLocalProvider(LocalOverscrollConfiguration provides null) {
                        ComicScreens(
                            listState = listState,
                            sectionStates = second as List<*>,
                            columns = columnCount,
                            itemCallback = third as Function1<Int, Unit>,
                        )
                    }
                }
                1 -> {
                    val moduleData = first as MModule
                    val fastarea = moduleData.fastarea
                    val itemCallback = third as Function1<Any, Unit>
                    // The wrapper is remembered per callback instance, so the pager receives the
                    // same function until a different callback arrives.
                    val onItem = remember(itemCallback) { { swipe: Any -> itemCallback(swipe) } }
                    ImagePager.showPager(
                        showArrows = fastarea,
                        list = second as List<Any>,
                        onDragStart = onItem,
                    )
                }
                2 -> {
                    // The supplier is called each time this body composes. When it returns true,
                    // the banner gets both resource strings and the expiry text, with an empty
                    // expiry line when the state holds null.
                    val isPremium = (first as Function0<Boolean>).invoke()
                    if (isPremium) {
                        val plusCenter = stringResource(R.string.plus_center)
                        val goPremium = stringResource(R.string.go_premium)
                        val expiryState = third as State<String?>
                        PremiumBanner(
                            plusCenter,
                            expiryState.value ?: "",
                            goPremium,
                            second as Function0<Unit>,
                        )
                    } else {
                        val premiumMessage = "Unlimited Reading Comics"
                        val onClick = second as Function0<Unit>
                        // Only the subtitle and the click handler are passed by name, so
                        // PremiumBanner's other parameters take their defaults.
                        PremiumBanner(subtitle = premiumMessage, onClick = onClick)
                    }
                }
                3 -> {
                    val shape = first as Shape
                    // The wrapper pairs the modifier with the inner content and is rebuilt on each
                    // composition. The Surface runs it as its content, clipped to the given shape.
                    val surfaceContent = ComposeContentLambda(4, second as Modifier, third as Function2<Composer, Int, Unit>)
                    Surface(shape = shape, content = { surfaceContent() })
                }
                4 -> {
                    val viewModel = first as ComicDetailViewModel2
                    val text = second as String
                    // Both actions share the same text and view model and differ only in the final
                    // 0 or 1. They are recreated only when either key changes.
                    val primaryAction = remember(viewModel, text) { ReaderAction(text, viewModel, 0) }
                    val secondaryAction = remember(viewModel, text) { ReaderAction(text, viewModel, 1) }
                    // The third slot must be a MutableState, and it is handed to
                    // ReaderHeaderContent together with the view model.
                    val headerContent: @Composable ColumnScope.() -> Unit = { ReaderHeaderContent(third as MutableState<Any?>, viewModel) }
                    ReaderScaffold(viewModel, primaryAction, secondaryAction, headerContent)
                }
                else -> {
                    val comic = first as ComicsPo?
                    val name = comic?.name ?: ""
                    // Reading the state's value subscribes this body to list changes. For example,
                    // a list of 12 items formats 12 into the total_chapters string.
                    val totalChapters = String.format(
                        stringResource(R.string.total_chapters),
                        (third as State<List<*>>).value.size,
                    )
                    val expandedState = second as MutableState<Boolean>
                    val isExpanded = expandedState.value
                    // remember has no keys, so the toggle created first is kept, and it flips the
                    // MutableState it captured at that time.
                    val onToggle = remember { { expandedState.value = !expandedState.value } }
                    ChapterHeaderContent(name, totalChapters, onToggle, isExpanded)
                }
            }
        }
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
