/*
 * Packs many callbacks into one function type. caseId picks the behaviour, first, second and third
 * hold the captured values each case casts back, and the invoke argument carries per-call input
 * such as a LazyListScope, Offset, Pair, Float or DrawScope. Cases 0, 1, 2 and 4 fill a lazy list,
 * 3 and 8 launch jobs in a view model scope, and 5 registers a lifecycle observer. Cases 6, 7 and
 * 9 handle input events, and any other id draws a rectangle. A mismatch between caseId and values
 * only fails when invoked, at the first cast.
 */
package app.ui

import app.compose.asComposable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewModelScope
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import app.account.GoogleLinkHandler
import app.comics.PurchaseIdle
import app.comics.PurchaseRequestJob
import app.comics.ComicDetailViewModel2 as ReaderViewModel
import app.comics.InAppViewModel as ScreenLifecycleObserver
import app.comics.UserViewModel as ScreenViewModel
import app.comics.SyncGoogleAccountJob
import app.comics.UserViewModel
import app.compose.LifecycleDisposer
import app.home.ModuleCounter
import app.invite.ComposableLambdas
import app.invite.InvitationItem
import app.reader.ComicCardWrapper as TapAction
import app.reader.RechargeHeaderContent as TapEvent
import app.reader.UiState as TapMode
import app.util.AppLog
import app.signin.ui.FeedbackContent
import app.signin.ui.FeedbackItem
import app.listener.DismissListener
import kotlinx.coroutines.launch

class LazyListBuilder(
    val caseId: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?
) : (Any?) -> Any? {

    override fun invoke(obj: Any?): Any? {
        val third = this.third
        val second = this.second
        val first = this.first
        return when (caseId) {
            0 -> {
                val scope = obj as LazyListScope
                val loadMoreEnable = second as () -> Boolean
                (first as (LazyListScope) -> Unit).invoke(scope)
                // This runs after the caller's items are added, so the loading row always ends the
                // list. Its "LOADING" key is what observeLoadingItem searches for among the
                // visible items.
                if (loadMoreEnable()) {
                    val loadingItem = SlotContent(third as (androidx.compose.runtime.Composer, Int) -> Unit, 0)
                    scope.item(
                        key = "LOADING",
                        content = composableLambdaInstance(1138019883, true, loadingItem)
                           .asComposable<@Composable LazyItemScope.() -> Unit>()
                    )
                }
                Unit
            }

            1 -> {
                val scope = obj as LazyListScope
                val squareData = third as ModuleCounter
                val topBooksCount = second as () -> Int
                val onClickSquare = first as (Any?) -> Unit
                // items() receives list.size, and the content-type and content lambdas get the
                // same list, so every index they see is in range.
                val iterable = squareData.invoke() as Iterable<*>
                // Example: count 1 takes three squares and count 5 takes five. take never returns
                // more than the iterable holds, so two squares stay two.
                val count = topBooksCount()
                // Always show at least three squares
                val list = iterable.take(if (count < 3) 3 else count)
                val size = list.size
                val contentType = ContentTypeForIndex(4, DefaultLambdas.squareItemType, list)
                val itemContent = SquareItemContent(3, list, onClickSquare)
                // A null key leaves these items keyed by position.
                scope.items(
                    size,
                    null,
                    contentType,
                    composableLambdaInstance(-632812321, true, itemContent)
                       .asComposable<@Composable LazyItemScope.(Int) -> Unit>()
                )
                Unit
            }

            2 -> {
                val scope = obj as LazyListScope
                // The order is fixed: title, the item bound to first, two items bound to second,
                // the section header, then the item bound to third.
                scope.item(content = FeedbackContent.titleContent)
                val firstItem = FeedbackItem(0, first as MutableState<*>)
                scope.item(
                    content = composableLambdaInstance(-1635044903, true, firstItem)
                       .asComposable<@Composable LazyItemScope.() -> Unit>()
                )
                val state = second as MutableState<*>
                val secondItem = FeedbackItem(2, state)
                scope.item(
                    content = composableLambdaInstance(1428629850, true, secondItem)
                       .asComposable<@Composable LazyItemScope.() -> Unit>()
                )
                // This item reads the same state object as the previous one.
                val thirdItem = FeedbackItem(3, state)
                scope.item(
                    content = composableLambdaInstance(197337307, true, thirdItem)
                       .asComposable<@Composable LazyItemScope.() -> Unit>()
                )
                scope.item(content = FeedbackContent.sectionContent)
                val lastItem = FeedbackItem(4, third as MutableState<*>)
                scope.item(
                    content = composableLambdaInstance(2029719517, true, lastItem)
                       .asComposable<@Composable LazyItemScope.() -> Unit>()
                )
                Unit
            }

            3 -> {
                AppLog.d("linkToGoogle success")
                val viewModel = first as UserViewModel
                // The sync job runs in viewModelScope, so it is cancelled with the view model, and
                // this call returns before the job finishes.
                viewModel.viewModelScope.launch(
                    block = SyncGoogleAccountJob(
                        third as GoogleLinkHandler,
                        second as GoogleSignInAccount,
                        viewModel,
                        null
                    )
                )
                Unit
            }

            4 -> {
                val scope = obj as LazyListScope
                val invitationInfo = third as MutableState<*>
                // The two fixed lambdas come first and the invitation row third. InvitationItem
                // gets second before first, matching the secondary constructor that stores
                // firstAction in first.
                scope.item(content = ComposableLambdas.sampleLambda.asComposable<@Composable LazyItemScope.() -> Unit>())
                scope.item(content = ComposableLambdas.cardLambda.asComposable<@Composable LazyItemScope.() -> Unit>())
                val invitationItem: @Composable LazyItemScope.() -> Unit = { InvitationItem(invitationInfo as MutableState<com.mellato.comics.common.model.InvitationData?>, second as () -> Unit, first as () -> Unit) }
                scope.item(
                    content = composableLambdaInstance(-1045949264, true, invitationItem)
                       .asComposable<@Composable LazyItemScope.() -> Unit>()
                )
                Unit
            }

            5 -> {
                // The observer is added before the refreshes. Unlike the other cases, this one
                // returns a LifecycleDisposer built from the same lifecycle and observer instead
                // of Unit.
                val lifecycle = first as Lifecycle
                val observer = second as ScreenLifecycleObserver
                lifecycle.addObserver(observer)
                val viewModel = third as ScreenViewModel
                viewModel.refreshUserState()
                viewModel.refreshBalance()
                LifecycleDisposer(lifecycle, observer, 0)
            }

            6 -> {
                val offset = obj as Offset
                val lastScrollTime = third as MutableLongState
                // lastScrollTime must hold a System.currentTimeMillis() value. Example: a last
                // scroll at 1000 and a click at 1050 leave a gap of 50, below 100, so the click is
                // dropped; at 1100 the gap is 100 and the click goes through.
                val clickCallback = first as (Offset) -> Unit
                // Ignore clicks while scrolling or right after a scroll
                if ((second as LazyListState).isScrollInProgress) {
                    Unit
                } else if (System.currentTimeMillis() - lastScrollTime.longValue < 100L) {
                    Unit
                } else {
                    clickCallback(offset)
                    Unit
                }
            }

            7 -> {
                // TapEvent switches the state in second to TapAction, TapAction sets the
                // DismissListener value to true, and any other mode changes nothing.
                val mode = first as TapMode
                if (mode == TapEvent) {
                    (second as MutableState<Any?>).value = TapAction
                } else if (mode == TapAction) {
                    (third as DismissListener).value = true
                }
                Unit
            }

            8 -> {
                val pair = obj as Pair<*, *>
                val readerVM = first as ReaderViewModel
                val purchaseState = third as State<*>
                // A purchase starts only from PurchaseIdle, and pairs arriving in any other
                // purchase state are dropped.
                if (purchaseState.value is PurchaseIdle) {
                    // pair.second may be any Number and is truncated, so 3L gives 3 and 2.7 gives
                    // 2. pair.first may be null.
                    val index = (pair.second as Number).toInt()
                    // launch returns at once, so the second callback runs right after the job
                    // starts, not when it completes.
                    val chapter = pair.first as Int?
                    readerVM.viewModelScope.launch(block = PurchaseRequestJob(readerVM, index, chapter, null))
                    (second as () -> Unit).invoke()
                }
                Unit
            }

            9 -> {
                val value = obj as Float
                val progress = first as MutableFloatState
                val currentChapterIdx = second as MutableIntState
                // toInt truncates, so only whole-number crossings count. Example: going from 2.4
                // to 2.9 keeps index 2 and fires no callback, while going from 2.9 to 3.1 calls
                // third with 3 and the current chapter index.
                val index = value.toInt()
                if (index != progress.floatValue.toInt()) {
                    (third as (Int, Int) -> Unit).invoke(index, currentChapterIdx.intValue)
                }
                // The value is stored after the comparison, because storing it first would make
                // both indices equal and the callback would never fire.
                progress.floatValue = value
                Unit
            }

            else -> {
                // Every caseId outside 0 to 9 reaches this branch. drawRect with only a brush
                // fills the whole draw area, and the brush is picked from claimable on each draw.
                val scope = obj as DrawScope
                val claimBrush = first as Brush
                val goToColorBrush = second as Brush
                val claimable = third as State<Boolean>
                if (claimable.value) {
                    scope.drawRect(claimBrush)
                } else {
                    scope.drawRect(goToColorBrush)
                }
                Unit
            }
        }
    }

    /**
     * These constructors store their arguments in a different order than they take them, so keep
     * them aligned with the casts in cases 1, 6, 4 and 9.
     */
    constructor(squareData: ModuleCounter, topBooksCount: () -> Int, onClickSquare: (Any?) -> Unit) :
        this(1, onClickSquare, topBooksCount, squareData)

    constructor(listState: LazyListState, lastScrollTime: MutableLongState, clickCallback: (Offset) -> Unit) :
        this(6, clickCallback, listState, lastScrollTime)

    constructor(invitationInfo: MutableState<*>, secondAction: () -> Unit, firstAction: () -> Unit) :
        this(4, firstAction, secondAction, invitationInfo)

    constructor(
        progress: MutableFloatState,
        onChapterChange: (Int, Int) -> Unit,
        currentChapterIdx: MutableIntState
    ) : this(9, progress, currentChapterIdx, onChapterChange)
}
