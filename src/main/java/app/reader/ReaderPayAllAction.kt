package app.reader

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope
import app.comics.adChapterCoroutine as AdChapterCoroutine
import app.comics.ComicDetailViewModel2
import app.compose.ComposeStateReader
import app.eventlog.logReadEvent
import app.home.PurchaseStateSupplier
import ui.toast.ToastMessage
import ui.toast.ToastStyle
import ui.toast.ToastUtil
import app.analytics.trackEvent
import com.britevo.comics.model.po.ChapterPo
import com.britevo.comics.viewmodel.UserState
import kotlinx.coroutines.launch

/**
 * Click handlers of the reader's chapter purchase options.
 *
 * @property payForAllState For kinds 0 and 1 the Boolean "pay for all chapters" flag;
 *   for kind 2 the current [UserState].
 * @property readerVM The reader view model, used for logging and to launch the ad unlock.
 * @property buyingChapterState The chapter that is being unlocked.
 * @property kind 0 = pay for one chapter, 1 = pay for all chapters, 2 = unlock by ad.
 */
class ReaderPayAllAction(
    private val payForAllState: MutableState<Any?>,
    private val readerVM: ComicDetailViewModel2,
    private val buyingChapterState: State<ChapterPo?>,
    private val kind: Int,
) : () -> Unit {

    /**
     * This constructor fixes kind to 2, so payForAllState must hold the current UserState rather
     * than a Boolean.
     */
    constructor(
        readerVM: ComicDetailViewModel2,
        buyingChapterState: State<ChapterPo?>,
        userState: MutableState<Any?>,
    ) : this(userState, readerVM, buyingChapterState, 2)

    // Dispatch by [kind]:
    // 0 → log the one-chapter click when switching, then set payForAllState=false
    // 1 → log the all-chapters click when switching, then set payForAllState=true
    // 2 → track read_adunlock_click; if no ad unlocks remain show a toast,
    //      else launch the ad unlock of the chosen chapter
    override fun invoke() {
        when (kind) {
            0 -> {
                // Kinds 0 and 1 require a Boolean here; null or any other type makes the cast
                // throw. The click is logged only when switching from all chapters to one chapter,
                // so a repeat click on the chosen option logs nothing.
                if (payForAllState.value as Boolean) {
                    logReadEvent(
                        eventName = "read_onechapter_click",
                        bookId = ReaderStateGetter(readerVM = readerVM, kind = 3),
                        bookName = ReaderStateGetter(readerVM = readerVM, kind = 4),
                        chapterId = PurchaseStateSupplier(buyingChapterState, 11),
                        chapterName = PurchaseStateSupplier(buyingChapterState, 12),
                    )
                }
                // The flag is set even when nothing was logged, so repeat clicks leave it false.
                payForAllState.value = false
            }
            1 -> {
                // This mirrors kind 0. It logs only when switching from one chapter to all
                // chapters.
                if ((payForAllState.value as Boolean).not()) {
                    logReadEvent(
                        eventName = "read_allchapter_click",
                        bookId = ReaderStateGetter(readerVM = readerVM, kind = 5),
                        bookName = ReaderStateGetter(readerVM = readerVM, kind = 6),
                        chapterId = PurchaseStateSupplier(buyingChapterState, 14),
                        chapterName = PurchaseStateSupplier(buyingChapterState, 15),
                    )
                }
                payForAllState.value = true
            }
            else -> {
                // Tracking runs before the remaining-count check, so clicks that end in the
                // used-up toast are counted too.
                trackEvent(
                    eventId = "read_adunlock_click",
                    bookId = ReaderStateGetter(readerVM = readerVM, kind = 9),
                    bookName = ReaderStateGetter(readerVM = readerVM, kind = 10),
                    chapterId = PurchaseStateSupplier(buyingChapterState, 18),
                    chapterName = PurchaseStateSupplier(buyingChapterState, 19),
                    vipType = ComposeStateReader(9, payForAllState),
                )
                // A count of zero or less counts as used up. This cast requires payForAllState to
                // hold a UserState.
                if ((payForAllState.value as UserState).advtRemainedTimes <= 0) {
                    val toast = ToastMessage()
                    toast.style = ToastStyle(5)
                    toast.duration = 3000
                    toast.message = "Today's AD unlock count has been used up"
                    ToastUtil.show(toast)
                } else {
                    // With no chapter chosen, nothing is launched and no toast is shown. The
                    // unlock runs in viewModelScope, so it ends when the view model is cleared.
                    buyingChapterState.value?.also { bc ->
                        readerVM.viewModelScope.launch(
                            block = { AdChapterCoroutine(bc, readerVM) },
                        )
                    }
                }
            }
        }
    }
}
