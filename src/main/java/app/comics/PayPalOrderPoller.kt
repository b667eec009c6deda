/*
 * Pays for a coin product through PayPal. It creates an order, and if none can be created it falls
 * back to the Google billing flow. Otherwise it checks the order every 6 seconds until it succeeds
 * or the attempts run out. On success it resets the owner's selection, reloads products and user
 * data, emits PaymentSuccessEvent and logs analytics. A timeout only logs a failure event and
 * refreshes the user.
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

class PayPalOrderPoller(private val owner: PurchaseViewModel2, private val productId: String, private val price: String, private val productInfo: com.android.billingclient.api.ProductDetails, private val productType: String?) {
    suspend fun poll() {
        // Shows the progress indicator on the current activity's host, if both exist.
        ActivityTracker.current()?.also { HostComposables.hostOf(it)?.setValue(ProgressIndicatorState) }
        val pair = withContext(Dispatchers.IO) { owner.purchaseRepo.stripePurchase(productId, "paypal", "goods") }
        // A null pair means no PayPal order was created; the toast explains the switch and the
        // method returns without polling.
        if (pair == null) { ToastUtil.show(ToastMessage().apply { style = ToastStyle(5); duration = 3000; message = "Paypal Not Available Now, trying Google" }); owner.billingRepo.launchBillingFlow(productInfo, productType); return }

        // Only the first element is used; it identifies the order for StripeOrderCheck.
        val (coinId, _) = pair
        var success = false
        // Poll the order status every 6 seconds, up to 31 attempts
        repeat(31) { tick ->
            if (!success) {
                // The wait comes before each check, so the first check happens 6 s in and the
                // longest wait is 31 × 6 = 186 s.
                delay(6000)
                val order = withContext(Dispatchers.IO) { StripeOrderCheck(coinId, "coins", owner.purchaseRepo).run() }
                // A null order or one not yet successful simply leads to the next attempt.
                if (order != null && order.isSuccessOrder) {
                    success = true
                    owner.selectedProduct = null
                    owner.loadProducts()
                    owner.refreshUser()
                    // The event is emitted after the selection is cleared and the reloads are
                    // requested.
                    owner.productsLazy.value.emit(PaymentSuccessEvent)
                    EventTracker.logEvent("paystr_pay_success_paypal", "productId" to productId, "price" to price, "payType" to "coins")
                    // firstRecharge is logged in addition to the success event, only for a first
                    // purchase.
                    if (order.firstBuy) EventTracker.logEvent("firstRecharge", "af_revenue" to price, "af_currency" to "usa")
                } else if (tick == 30) {
                    // This runs only on the last attempt (tick 30) without success. No event is
                    // emitted here.
                    EventTracker.logEvent("paystr_pay_failed_paypal", "productId" to productId, "price" to price, "payType" to "coins", "message" to "timeout")
                    owner.refreshUser()
                }
            }
        }
    }
}
