/*
 * Places a Stripe purchase for the pending product, polls the order status, and reports the
 * outcome. A progress indicator is set as the current host's value first. If there is no pending
 * product or the purchase returns nothing, it shows a toast and falls back to ShowProductDialogJob
 * for productKey. On success it refreshes user state and balance, shows a success dialog and logs
 * events. On timeout it logs a failure and shows the dialog with no result.
 */
package app.comics

import app.billing.StripeOrderCheck
import app.billing.stripePurchase
import app.dialog.HostComposables
import app.dialog.ProgressIndicatorState
import app.dialog.ProgressIndicatorSuccess
import app.eventlog.EventTracker
import util.ActivityTracker
import com.britevo.comics.model.dto.stripe.StripeOrderRespModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import ui.toast.ToastMessage
import ui.toast.ToastStyle
import ui.toast.ToastUtil
import app.comics.InAppViewModel as PurchaseViewModel3

// Stripe 订阅下单，随后轮询订单状态并上报结果。
class StripeOrderFn(
    private val pendingProductRef: Ref.ObjectRef<Triple<String, String, Float>?>,
    private val rechargeVM: PurchaseViewModel3,
    private val productKey: String,
) {
    suspend fun run() {
        val tracker = ActivityTracker
        val act = tracker.currentActivity()
        if (act != null) {
            val owner = HostComposables.hostOf(act)
            if (owner != null) {
                // Only sets the value here; show is not called in this function.
                owner.setValue(ProgressIndicatorState)
            }
        }
        // Triple first is logged as productId and third as price; second is passed through to
        // stripePurchase.
        val pair = pendingProductRef.element?.let { prod ->
            withContext(
                Dispatchers.IO) {
                rechargeVM.purchaseRepo.stripePurchase(
                    prod.first,
                    "stripe",
                    prod.second,
                )
            }
        }
        // Null both when pendingProductRef is empty and when stripePurchase returns null.
        if (pair == null) {
            ToastUtil.show(
                ToastMessage().apply {
                    this.style = ToastStyle(5)
                    duration = 3000
                    text = "Stripe Not Available Now, trying Google"
                }
            )
            ShowProductDialogJob.showDialogForProduct(rechargeVM, productKey)
            return
        }
        // This charge id is reused for every status check below.
        val chargeId = pair.first
        var success: StripeOrderRespModel? = null
        var retry = 0
        // At most 11 checks, each after a 6000 ms wait, so the function gives up after at least
        // 66000 ms.
        while (retry < 11) {
            delay(6000L)
            success = withContext(
                Dispatchers.IO) {
                StripeOrderCheck(chargeId, "subs", rechargeVM.purchaseRepo).run()
            }
            // A non-null response that is not a successful order still counts as a retry.
            if (success != null && success.isSuccessOrder) {
                break
            }
            retry++
        }
        // The last response decides the outcome, so a null or unsuccessful final check is treated
        // as failure.
        if (success == null || !success.isSuccessOrder) {
            // The ref is read again, so no failure event is logged if it was cleared meanwhile.
            val prod = pendingProductRef.element
            if (prod != null) {
                val priceStr = prod.third.toString()
                EventTracker.logEvent(
                    "paystr_pay_failed_stripe",
                    Pair("productId", prod.first),
                    Pair("price", priceStr),
                    Pair("payType", "subs"),
                    Pair("message", "timeout"),
                )
            }
            rechargeVM.showDialogAndWait()
            return
        }
        // Refreshes before the success dialog so the dialog's caller sees updated state.
        rechargeVM.userVM.refreshUserState()
        rechargeVM.userVM.refreshBalance()
        rechargeVM.showDialogAndWait(ProgressIndicatorSuccess)
        val prod2 = pendingProductRef.element
        if (prod2 != null) {
            val priceStr2 = prod2.third.toString()
            EventTracker.logEvent(
                "paystr_pay_success_stripe",
                Pair("productId", prod2.first),
                Pair("price", priceStr2),
                Pair("payType", "subs"),
            )
            // Logged only when the order reports firstBuy, with the price string as revenue.
            if (success.firstBuy) {
                EventTracker.logEvent(
                    "firstRecharge",
                    Pair("af_revenue", priceStr2),
                    Pair("af_currency", "usa"),
                )
            }
        }
    }
}
