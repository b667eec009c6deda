/*
 * Shows a progress dialog, starts a PayPal purchase for the product held in this reference, then
 * polls the order on the IO dispatcher until it succeeds or 31 checks fail. Success refreshes the
 * user's state and balance, shows the done dialog and logs events, while a timeout logs a failure
 * and shows the default dialog.
 */
package app.comics

import util.ActivityTracker
import app.billing.StripeOrderCheck
import app.billing.stripePurchase
import app.dialog.HostComposables
import app.dialog.ProgressIndicatorState
import app.dialog.ProgressIndicatorSuccess
import app.eventlog.EventTracker
import com.britevo.comics.model.dto.stripe.StripeOrderRespModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import ui.toast.ToastMessage
import ui.toast.ToastStyle
import ui.toast.ToastUtil
import app.comics.InAppViewModel as PurchaseViewModel3

/**
 * Process Paypal purchase, then check the order every 6 seconds, up to 31 times.
 */
internal suspend fun Ref.ObjectRef<Triple<String, String, Float>?>.runPaypalPurchase(
    viewModel: PurchaseViewModel3,
    productId: String,
) {
    // Update the dialog state of the current activity
    ActivityTracker.currentActivity()?.let { activity ->
        HostComposables.hostOf(activity)?.setValue(ProgressIndicatorState)
    }

    // Launch PayPal purchase
    val result = element?.let { (itemProductId, purchaseType, _) ->
        withContext(Dispatchers.IO) {
            // The triple supplies product id, purchase type and price; a null element skips the
            // call and leaves result null.
            viewModel.purchaseRepo.stripePurchase(
                productId = itemProductId,
                paymentMethod = "paypal",
                purchaseType = purchaseType,
            )
        }
    } as Pair<*, *>?


    if (result == null) {
        // Show toast notification
        val toastMsg = ToastMessage()
        // Unavailable PayPal, including a null element, ends here: a three-second toast is shown,
        // the product dialog for productId opens instead, and no polling happens.
        toastMsg.style = ToastStyle(`value` = 5)
        toastMsg.duration = 3000
        toastMsg.text = "Paypal Not Available Now, trying Google"
        ToastUtil.show(toastMsg)
        ShowProductDialogJob.showDialogForProduct(viewModel, productId)
        return
    }

    // The first pair value is the order id reused by every check below.
    val orderId = result.first as String
    val paymentType = result.second as String?


    // Poll for order completion (up to 31 attempts, 6 seconds each)
    var attempts = 0
    var orderResp: StripeOrderRespModel? = null
    var success = false
    do {
        // The wait comes before each check, so the first check runs six seconds after the
        // purchase, and 31 failing checks give up after about 186 seconds.
        delay(6000)
        orderResp = withContext(Dispatchers.IO) {
            StripeOrderCheck(
                orderId = orderId,
                productId = "subs",
                repository = viewModel.purchaseRepo,
            ).run()
        }
        // Only an order reported as successful ends polling early; a null response counts as a
        // failed attempt.
        if (orderResp != null && orderResp?.isSuccessOrder == true) {
            success = true
            break
        }
        attempts++
    } while (attempts < 31)

    if (success == true) {
        // Payment successful
        viewModel.userVM.refreshUserState()
        viewModel.userVM.refreshBalance()
        viewModel.showDialogAndWait(ProgressIndicatorSuccess.Done)

        // Track success event
        element?.let { (itemProductId, _, price) ->
            val eventTracker = EventTracker
            val scope = EventTracker.scope
            val priceStr = price.toString()
            eventTracker.logEvent(
                "paystr_pay_success_paypal",
                Pair("productId", itemProductId),
                Pair("price", priceStr),
                Pair("payType", "subs")
            )
        }

        // Track first purchase event
        val firstBuy = orderResp?.firstBuy == true
        // The first-recharge event is logged only when the successful response marks a first buy.
        if (firstBuy) {
            element?.let { (_, _, price) ->
                val eventTracker = EventTracker
                val scope = EventTracker.scope
                val priceStr = price.toString()
                eventTracker.logEvent(
                    "firstRecharge",
                    Pair("af_revenue", priceStr),
                    Pair("af_currency", "usa")
                )
            }
        }
    } else {
        // Payment timed out
        element?.let { (itemProductId, _, price) ->
            val eventTracker = EventTracker
            val scope = EventTracker.scope
            val priceStr = price.toString()
            eventTracker.logEvent(
                "paystr_pay_failed_paypal",
                Pair("productId", itemProductId),
                Pair("price", priceStr),
                Pair("payType", "subs"),
                Pair("message", "timeout")
            )
        }
        // Reached after 31 unsuccessful checks; the dialog is shown with its default argument.
        viewModel.showDialogAndWait()
    }
}
