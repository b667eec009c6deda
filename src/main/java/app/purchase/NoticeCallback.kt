/*
 * Implements many unrelated zero-argument click handlers in one class. Each constructor stores up
 * to three untyped values plus a case number, and invoke casts them back to the types that case
 * expects. The constructors differ by parameter types and order, and two of them fix the case at 9
 * or 11 instead of taking it as an argument. If the case and the stored values don't match, a
 * ClassCastException is thrown, and only when invoke runs.
 */
package app.purchase

import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.viewModelScope
import com.mellato.comics.common.model.ProductData
import com.britevo.comics.model.dto.config.NoticeModel
import com.britevo.comics.model.po.ChapterPo
import app.comics.UnlockChaptersJob
import app.comics.ComicDetailViewModel2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.eventlog.logReadEvent
import app.reader.ReaderVmLambda
import app.reader.CloseDraggableSuspend
import app.reader.ReaderStateGetter
import app.reader.snapshotFlag
import app.ui.chapter.ChapterSelectionBlock
import app.ui5.ClearCacheCoroutine
import app.ui.ActionLambda
import actions.SwitchLambda
import app.home.PurchaseStateSupplier
import app.dialog.LoadingState
import com.wyjson.router.GoRouter as RouterHolder
import com.wyjson.router.GoRouter as Routes
import androidx.compose.runtime.MutableState as StoredValue
import app.logging.EventTracker
import app.util.PreferenceStore

// 多个无参回调合并在一个 Function0 里，按 caseIndex 分派
class NoticeCallback : () -> Any? {

    /**
     * Selects the branch in invoke. Any value outside 0 to 10, including the fixed 11, goes to the
     * last branch.
     */
    private val caseIndex: Int
    private val first: Any?
    private val second: Any?
    private val third: Any?

    constructor(
        caseIndex: Int,
        first: Any?,
        second: Any?,
        third: Any?,
    ) {
        this.caseIndex = caseIndex
        this.first = first
        this.second = second
        this.third = third
    }

    constructor(
        second: MutableState<*>,
        first: ProductData,
        third: Function1<*, *>,
    ) {
        this.caseIndex = 9
        this.second = second
        this.first = first
        this.third = third
    }

    /**
     * Fills the same slots as the first constructor, but takes the arguments in a different order
     * and types the second as State.
     */
    constructor(
        first: Any?,
        third: Any?,
        second: State<*>,
        caseIndex: Int,
    ) {
        this.caseIndex = caseIndex
        this.first = first
        this.third = third
        this.second = second
    }

    constructor(
        third: Function1<*, *>,
        first: String,
        second: MutableState<*>,
    ) {
        this.caseIndex = 11
        this.third = third
        this.first = first
        this.second = second
    }

    @OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class) override fun invoke(): Any? {
        when (caseIndex) {

            // Saves the shown notice id under notice_last_confirm_<key>, so
            // NoticeVisibilityUpdater keeps the banner hidden until a notice with another id
            // arrives. A null notice passes a null id.
            0 -> {
                PreferenceStore.getStore("")
                    .putString(
                        "notice_last_confirm_${(first as String)}",
                        (third as State<NoticeModel?>).value?.id
                    )
                (second as MutableState<Boolean>).value = false
                return Unit
            }

            1 -> {
                // The only branch that returns a value: the instance Koin resolves for the class,
                // qualifier and parameters held in the slots.
                return org.koin.java.KoinJavaComponent.get(first as Class<*>, second as org.koin.core.qualifier.Qualifier?, third as (() -> org.koin.core.parameter.ParametersHolder)?)
            }

            2 -> {
                // Takes the chapter from the pair. A present chapter goes to the first callback,
                // and a null one calls the fallback instead.
                val c2 = (first as Pair<String, ChapterPo?>).second
                if (c2 != null) {
                    (second as (ChapterPo) -> Unit)(c2)
                } else {
                    (third as () -> Unit)()
                }
                return Unit
            }

            3 -> {
                val scope = first as CoroutineScope
                val selectableChapter = second as HashSet<String>
                val selectedChapterIdx = third as SnapshotStateList<String>
                scope.launch {
                    ChapterSelectionBlock(selectableChapter, selectedChapterIdx)
                }
                return Unit
            }

            4 -> {
                val readerVM = first as ComicDetailViewModel2
                val buyingChapter = third as State<*>
                val isAutoUnlock = second as StoredValue<Boolean?>
                logReadEvent(
                    "read_autounlock_click",
                    bookId = ReaderStateGetter(readerVM, 16),
                    bookName = ReaderStateGetter(readerVM, 17),
                    chapterId = PurchaseStateSupplier(buyingChapter, 24),
                    chapterName = PurchaseStateSupplier(buyingChapter, 25),
                    type = ActionLambda(18)
                )
                // A null flag counts as false, so the first click sets it to true.
                isAutoUnlock.value = !(isAutoUnlock.value ?: false)
                return Unit
            }

            5 -> {
                val readerVM = first as ComicDetailViewModel2
                val buyingChapter = third as State<*>
                val allChapterToPay = second as State<List<ChapterPo>>
                logReadEvent(
                    "read_allunlock_click",
                    bookId = ReaderStateGetter(readerVM, 14),
                    bookName = ReaderStateGetter(readerVM, 15),
                    chapterId = PurchaseStateSupplier(buyingChapter, 22),
                    chapterName = PurchaseStateSupplier(buyingChapter, 23)
                )
                // The chapter list is read before launching, so the unlock job works on the list
                // as it was at click time. Running in viewModelScope ties the job to the view
                // model's life.
                val chapters = allChapterToPay.value
                readerVM.viewModelScope.launch { UnlockChaptersJob(chapters, readerVM).run() }
                return Unit
            }

            6 -> {
                val countDown = second as MutableState<*>
                // snapshotFlag is cleared only when the predicate holds and the flag is set. The
                // countdown value is passed on either way.
                if ((first as () -> Boolean)()) {
                    if (snapshotFlag.value) {
                        snapshotFlag.value = false
                    }
                }
                (third as (Any?) -> Unit)(countDown.value)
                return Unit
            }

            7 -> {
                val dialog = first as LoadingState
                val readerVM = second as ComicDetailViewModel2
                val state = third as State<*>
                // The click is recorded with book and chapter values before the premium route
                // opens and the dialog hides.
                EventTracker.track(
                    "read_chapterad_tovip",
                    null,
                    ReaderVmLambda(readerVM, 2),
                    ReaderVmLambda(readerVM, 3),
                    PurchaseStateSupplier(state, 26)
                )
                RouterHolder.navigate(Routes.build("/pages/premium"), null)
                dialog.hide()
                return Unit
            }

            8 -> {
                val scope = first as CoroutineScope
                val anchoredDraggableState = third as AnchoredDraggableState<app.reader.DrawerAnchor>
                // The drawer closes in a new coroutine, so the second callback runs right away
                // without waiting for the close to finish.
                scope.launch {
                    CloseDraggableSuspend(anchoredDraggableState)
                }
                (second as () -> Unit)()
                return Unit
            }

            9 -> {
                val selectItem = second as MutableState<ProductData>
                val product = first as ProductData
                // The selection is updated before the listener is called, so the listener already
                // sees the chosen product.
                selectItem.value = product
                (third as (ProductData) -> Unit)(product)
                return Unit
            }

            10 -> {
                val dialog = second as LoadingState
                val mutableKey = third as MutableLongState
                (first as CoroutineScope).launch(block = ClearCacheCoroutine(mutableKey, null) as suspend CoroutineScope.() -> Unit)
                dialog.hide()
                return Unit
            }

            else -> {
                // Reached by the fixed case 11 and by any other unmatched index. It hands the text
                // to the callback, then hides.
                val text = first as String
                val visible = second as MutableState<Boolean>
                (third as (String) -> Unit)(text)
                visible.value = false
                return Unit
            }
        }
    }
}
