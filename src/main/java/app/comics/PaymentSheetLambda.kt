/*
 * Builds one of three Compose contents, chosen by which constructor ran: a payment method sheet, a
 * chapter list, or a page with an app bar. Each constructor stores its six arguments in the same
 * untyped fields and sets kind. Invoke casts them back according to kind, so a field's meaning
 * depends on the constructor used. Callbacks are wrapped in remember, so they are re-created only
 * when their keys change.
 */
package app.comics

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import app.home2.AppbarContent
import app.purchase.paymentSheet
import app.purchase.NoticeCallback
import app.ui.ActionRunner
import app.ui.ChapterItemRow
import app.ui.chapter.ToggleDownloadAction as ChapterActionLambda
import app.ui2.ClickActionLambda
import actions.SwitchLambda
import ads.UiCallbackDispatcher
import com.android.billingclient.api.ProductDetails
import kotlinx.coroutines.CoroutineScope as ClickListener

/**
 * 按 kind 组装三种界面内容的 Lambda 适配器：支付方式面板、章节列表以及带顶栏的页面。
 * 封装构造参数并在 invoke 时组装 UI。
 */
class PaymentSheetLambda {
    /**
     * Set to 0, 1 or 2 by the constructors. Invoke treats any value other than 0 or 1 as the app
     * bar page.
     */
    private val kind: Int
    private val d: Any?
    private val f: Any?
    private val c: Any?
    private val g: Any?
    private val h: Any?
    private val i: Any?

    constructor(
        amount: Float?,
        uiState: PurchaseViewModel2,
        orderId: String,
        onSelect: String,
        productDetails: ProductDetails?,
        onDismiss: String?
    ) : super() {
        // Slots for this variant: d amount, f view model, c order id, g select string, h dismiss
        // string, i product details. The kind 0 branch reads them back from the same slots.
        kind = 0
        d = amount
        f = uiState
        c = orderId
        g = onSelect
        h = onDismiss
        i = productDetails
    }

    constructor(
        d: DownloadQueueViewModel,
        f: SnapshotStateList<Any?>,
        g: ClickListener,
        h: HashSet<Any?>,
        i: Context,
        c: String
    ) : super() {
        kind = 1
        this.d = d
        this.f = f
        this.g = g
        this.h = h
        this.i = i
        this.c = c
    }

    constructor(
        d: MutableState<Any?>,
        f: Function0<Unit>,
        c: Function0<Unit>,
        g: Function1<Any?, Unit>,
        h: Function1<Any, Unit>,
        i: Function0<Unit>
    ) : super() {
        kind = 2
        this.d = d
        this.f = f
        this.c = c
        this.g = g
        this.h = h
        this.i = i
    }

    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> {
                val amount = d as Float?
                val ui = f as PurchaseViewModel2
                val orderId = c as String
                val select = g as String
                val dismiss = h as String?
                val pd = i as ProductDetails?

                val methods = listOfNotNull(
                    if (ui.hasPendingPurchase) "stripe" else null as String?,
                    if (ui.isPurchasing) "paypal" else null,
                    if (ui.hasRebate) "google" else null
                )
                val onSelect = remember(ui) { UiCallbackDispatcher(ui, 4) }
                // Product details must be non-null here, or the non-null assertion throws when the
                // callback is first created.
                val onPay = remember(ui, orderId, select, pd, dismiss) {
                    PayTypeClickLambda(orderId, select, ui, pd!!, dismiss)
                }
                // A null amount is shown as 0f. The selected method starts as the first available
                // one, or google when the list is empty. Because its remember has no keys, it is
                // not reset when methods change later.
                paymentSheet(
                    modifier = Modifier,
                    amount = amount ?: 0f,
                    methods = methods,
                    selectedMethod = remember { mutableStateOf(methods.firstOrNull() ?: "google") },
                    feeCalculator = onSelect as (String) -> Float,
                    onConfirm = onPay
                )
            }
            1 -> {
                val dq = d as DownloadQueueViewModel
                val list = f as SnapshotStateList<Any>
                val listener = g as ClickListener
                val set = h as HashSet<Any>
                val context = i as Context
                val code = c as String

                // The two ChapterActionLambda instances differ only in their second argument, 0
                // here and 1 for the sort toggle.
                val onLoadMore = remember(dq) { ChapterActionLambda(dq, 0) }
                val onToggleSelectAll = remember(list) { ActionRunner(list, 11)::invoke }
                val itemProvider = remember(listener, set, list) { NoticeCallback(3, listener, set, list) }
                val onChapterClick = remember(list, dq, context, code) {
                    ClickActionLambda(2, list, dq, context, code)
                }
                val rowDecorator = remember(dq, code) { SwitchLambda(10, dq, code) }
                val onSortToggle = remember(dq) { ChapterActionLambda(dq, 1) }
                ChapterListContent(onLoadMore, onToggleSelectAll, itemProvider, onChapterClick, rowDecorator, onSortToggle)
            }
            else -> {
                // The query state and five callbacks become an AppbarContent. It is passed as the
                // trailing content of a non-compact row with an empty title and no icon.
                val query = d as MutableState<String>
                val onNavigateBack = f as Function0<Unit>
                val onSearchClick = c as Function0<Unit>
                val onQueryChange = g as Function1<Any, Unit>
                val onSubmit = h as Function1<Any, Unit>
                val onClear = i as Function0<Unit>
                val topBar = AppbarContent(query, onNavigateBack, onSearchClick, onQueryChange, onSubmit, onClear)
                ChapterItemRow(
                    compact = false,
                    title = "",
                    trailingContent = topBar,
                    iconContent = null
                )
            }
        }
    }
}
