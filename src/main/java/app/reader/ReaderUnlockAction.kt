package app.reader

import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope
import app.comics.ComicDetailViewModel2
import app.comics.UnlockChapterJob as FetchUnlockJob
import app.eventlog.logReadEvent
import app.home.PurchaseStateSupplier
import com.wyjson.router.GoRouter as RouterHolder
import com.wyjson.router.navigate as navigateTo
import com.britevo.comics.model.po.ChapterPo
import kotlinx.coroutines.launch

/**
 * Locked chapter unlock button handlers.
 *
 * - kind 0: unlock the chapter as a paid chapter.
 * - kind 1: open the recharge page.
 * - other kinds: open the premium page.
 *
 * @property readerVM The reader view model, used for logging and to launch the unlock.
 * @property buyingChapterState The chapter that is being unlocked.
 * @property kind 0 = paid unlock, 1 = recharge, other = premium.
 */
class ReaderUnlockAction(
    private val readerVM: ComicDetailViewModel2,
    private val buyingChapterState: State<ChapterPo?>,
    private val kind: Int,
) : () -> Unit {
    // kind 0: log read_oneunlock_click, then if a chapter is chosen launch its paid unlock
    // kind 1: log read_coins_view, then open "/pages/recharge"
    // other:  log read_premium_click, then open "/pages/premium"
    override fun invoke() {
        // Every kind other than 0 and 1 opens the premium page.
        when (kind) {
            0 -> {
                // The click is logged even when no chapter is chosen and no unlock follows.
                logReadEvent(
                    eventName = "read_oneunlock_click",
                    bookId = ReaderStateGetter(readerVM = readerVM, kind = 7),
                    bookName = ReaderStateGetter(readerVM = readerVM, kind = 8),
                    chapterId = PurchaseStateSupplier(buyingChapterState, 16),
                    chapterName = PurchaseStateSupplier(buyingChapterState, 17),
                )
                // A null chapter launches nothing. The "paid" string is passed to FetchUnlockJob
                // unchanged, and the job runs in viewModelScope.
                buyingChapterState.value?.also { bc ->
                    readerVM.viewModelScope.launch(
                        block = { FetchUnlockJob(readerVM, "paid", bc)() },
                    )
                }
            }
            1 -> {
                logReadEvent(
                    eventName = "read_coins_view",
                    bookId = ReaderStateGetter(readerVM = readerVM, kind = 12),
                    bookName = ReaderStateGetter(readerVM = readerVM, kind = 13),
                    chapterId = PurchaseStateSupplier(buyingChapterState, 20),
                    chapterName = PurchaseStateSupplier(buyingChapterState, 21),
                )
                // The recharge page is opened without any chapter or comic data.
                RouterHolder.navigateTo("/pages/recharge", null)
            }
            else -> {
                logReadEvent(
                    eventName = "read_premium_click",
                    bookId = ReaderStateGetter(readerVM = readerVM, kind = 1),
                    bookName = ReaderStateGetter(readerVM = readerVM, kind = 2),
                    chapterId = PurchaseStateSupplier(buyingChapterState, 9),
                    chapterName = PurchaseStateSupplier(buyingChapterState, 10),
                )
                RouterHolder.navigateTo("/pages/premium", null)
            }
        }
    }
}
