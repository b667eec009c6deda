/*
 * Groups several click handlers in one class, with kind selecting the handler and four untyped
 * slots holding its inputs. Each branch casts the slots to the types it needs on every call, so a
 * wrong slot type throws ClassCastException. The two secondary constructors place their arguments
 * into the slots in the order kinds 4 and 1 read them, not in parameter order. Kind 1 returns a
 * sorted chapter list and all other kinds return Unit.
 */
package app.ui2

import android.content.Context

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.viewModelScope

import com.android.billingclient.api.ProductDetails
import app.comics.DownloadQueueViewModel
import app.comics.DownloadStartJob
import app.comics.DownloadState
import app.comics.PurchaseViewModel2
import app.reward.StateCollector
import app.logging.EventTracker
import app.billing.SortComparator as ComparatorLambda
import com.britevo.comics.model.dto.Product
import com.mellato.comics.common.model.RewardTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ui.toast.ToastMessage
import ui.toast.ToastStyle
import ui.toast.ToastUtil

// Click handler whose action is chosen by kind; the meaning of the captured values depends on it.
@Suppress("UNCHECKED_CAST")
class ClickActionLambda(
    val kind: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?
) : Function0<Any> {

    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                val detail = first as ProductDetails
                val inAppPurchaseVM = second as PurchaseViewModel2
                val product = third as Product
                val selectedItem = fourth as MutableState<ProductDetails>
                EventTracker.reportEvent(
                    "home_float_special_pack_item_click",
                    type = { product.productId }
                )
                // The selection state changes before the view model is told, so the UI marks the
                // item even if the click handler is slow.
                selectedItem.value = detail
                inAppPurchaseVM.onProductClicked(detail)
                Unit
            }

            1 -> {
                val downloadVM = first as DownloadQueueViewModel
                val sortDescending = fourth as State<Boolean>
                val downloadingChapters = second as State<List<Any?>>
                val state = third as State<DownloadState>
                // While loading, the live list is shown; otherwise the loaded state's chapters are
                // used, or an empty list when they are null.
                val chapters: List<Any?> = if (downloadVM.loading) {
                    downloadingChapters.value
                } else {
                    state.value.chaptersData ?: emptyList()
                }
                // The flag picks comparator 11 or 10, and sortedWith returns a new list, leaving
                // the source list unsorted.
                if (sortDescending.value) {
                    chapters.sortedWith(ComparatorLambda(11))
                } else {
                    chapters.sortedWith(ComparatorLambda(10))
                }
            }

            2 -> {
                val selectedChapterIdx = first as SnapshotStateList<Int>
                val downloadVM = second as DownloadQueueViewModel
                val context = third as Context
                val mangaId = fourth as String
                // Copying to an IntArray fixes the selection, so later edits to the state list do
                // not reach the running job.
                val chaptersIdx = selectedChapterIdx.toIntArray()
                // An empty selection only shows a toast and starts no download.
                if (chaptersIdx.isEmpty()) {
                    ToastUtil.show(
                        ToastMessage().apply {
                            style = ToastStyle(5)
                            duration = 3000
                            text = "\u8bf7\u9009\u62e9\u7ae0\u8282"
                        }
                    )
                } else {
                    // launch returns at once, so loading is set while the job is still running.
                    // The job is cancelled when the view model's scope ends.
                    downloadVM.viewModelScope.launch {
                        DownloadStartJob(chaptersIdx, downloadVM, mangaId, context).run()
                    }
                    // With loading true, kind 1 switches to the live chapter list.
                    downloadVM.loading = true
                }
                Unit
            }

            3 -> {
                val clipBoard = second as ClipboardManager
                val copiedTips = fourth as String
                val copiedText = first as String?
                if (copiedText != null) {
                    clipBoard.setText(AnnotatedString(copiedText))
                    (third as () -> Unit)()
                    ToastUtil.show(
                        ToastMessage().apply {
                            style = ToastStyle(5)
                            text = copiedTips
                        }
                    )
                }
                Unit
            }

            4 -> {
                val code = fourth as MutableState<String>
                val enterCodeTips = first as String
                // isBlank also rejects whitespace-only input such as "  ".
                if (code.value.isBlank()) {
                    ToastUtil.show(
                        ToastMessage().apply {
                            style = ToastStyle(5)
                            duration = 3000
                            text = enterCodeTips
                        }
                    )
                } else {
                    (second as CoroutineScope).launch {
                        // The submit work runs in the caller's scope, so invoke returns before it
                        // finishes.
                        StateCollector(third as suspend (String) -> Unit, code)()
                    }
                }
                Unit
            }

            else -> {
                // This branch serves kind 5 and every other unlisted kind. The claimable flag
                // chooses between the two handlers, and both receive the same task.
                val task = second as RewardTask
                val claimable = fourth as State<Boolean>
                if (claimable.value) {
                    (first as (RewardTask) -> Unit)(task)
                } else {
                    (third as (RewardTask) -> Unit)(task)
                }
                Unit
            }
        }
    }

    /**
     * Slots are filled as first = enterCodeTips, second = scope, third = onSubmit and fourth =
     * code, matching what kind 4 reads.
     */
    constructor(
        code: MutableState<String>,
        enterCodeTips: String,
        scope: CoroutineScope,
        onSubmit: suspend (String) -> Unit
    ) : this(4, enterCodeTips, scope, onSubmit, code)

    /**
     * Slots are filled as first = downloadVM, second = downloadingChapters, third = state and
     * fourth = sortDescending, matching the casts in kind 1.
     */
    constructor(
        downloadVM: DownloadQueueViewModel,
        sortDescending: MutableState<Boolean>,
        downloadingChapters: MutableState<List<Any?>>,
        state: MutableState<DownloadState>
    ) : this(1, downloadVM, downloadingChapters, state, sortDescending)
}
