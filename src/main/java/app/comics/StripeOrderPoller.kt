/*
 * Pays for a coin product through Stripe. It creates an order, and if none can be created it
 * launches the Google billing flow instead. Otherwise it polls the order every 6 seconds for up to
 * 11 attempts. On success it clears the selected product, reloads products and the user, emits
 * PaymentSuccessEvent and logs analytics. If no attempt succeeds, a timeout failure is logged and
 * the user is refreshed.
 */
package app.comics

import app.eventlog.EventTracker
import app.dialog.HostComposables
import app.dialog.ProgressIndicatorState
import app.billing.StripeOrderCheck
import app.billing.stripePurchase
import ui.toast.ToastStyle
import ui.toast.ToastMessage
import ui.toast.ToastUtil
import util.ActivityTracker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class StripeOrderPoller(private val owner: PurchaseViewModel2, private val productId: String, private val price: String, private val productInfo: com.android.billingclient.api.ProductDetails, private val productType: String?) {
    suspend fun poll() {
        // Puts the progress indicator on the current activity's host when an activity and host are
        // found.
        ActivityTracker.current()?.also { HostComposables.hostOf(it)?.setValue(ProgressIndicatorState) }
        val pair = withContext(Dispatchers.IO) { owner.purchaseRepo.stripePurchase(productId, "stripe", "goods") }
        // With no pair, the toast announces the Google fallback and polling is skipped.
        if (pair == null) { ToastUtil.show(ToastMessage().apply { style = ToastStyle(5); duration = 3000; message = "Stripe Not Available Now, trying Google" }); owner.billingRepo.launchBillingFlow(productInfo, productType); return }

        // Only the first element is kept; it is the id that StripeOrderCheck checks.
        val (coinId, _) = pair
        // Once ok is set, later iterations skip both the delay and the check, so the loop ends at
        // once.
        var ok = false
        // Poll the order status every 6 seconds, up to 11 attempts
        repeat(11) { tick ->
            if (!ok) {
                // Each check waits 6 s first, so the last check comes at 11 × 6 = 66 s.
                delay(6000)
                val order = withContext(Dispatchers.IO) { StripeOrderCheck(coinId, "coins", owner.purchaseRepo).run() }
                if (order != null && order.isSuccessOrder) {
                    ok = true
                    owner.selectedProduct = null
                    owner.loadProducts()
                    owner.refreshUser()
                    // The event is emitted only after the selection is reset and the product and
                    // user reloads are called.
                    owner.productsLazy.value.emit(PaymentSuccessEvent)
                    EventTracker.logEvent("paystr_pay_success_stripe", "productId" to productId, "price" to price, "payType" to "coins")
                    // firstRecharge is an extra event, logged only for a first purchase.
                    if (order.firstBuy) EventTracker.logEvent("firstRecharge", "af_revenue" to price, "af_currency" to "usa")
                } else if (tick == 10) {
                    // This is reached only when the final attempt (tick 10) also fails. No success
                    // event is emitted.
                    EventTracker.logEvent("paystr_pay_failed_stripe", "productId" to productId, "price" to price, "payType" to "coins", "message" to "timeout")
                    owner.refreshUser()
                }
            }
        }
    }
}
