/*
 * Decides how to sell a product id that is either the permanent product's id or a subscription
 * offer token. run first resolves the id to a product id, label and price. When Stripe or PayPal
 * is enabled and a dialog host exists, it logs an event and shows a payment-method chooser.
 * Otherwise showDialogForProduct starts the Google Play billing flow directly.
 */
package app.comics

import androidx.compose.runtime.internal.composableLambdaInstance
import util.ActivityTracker
import app.dialog.DynamicEvent
import app.dialog.HostComposables
import app.eventlog.EventTracker
import kotlin.jvm.internal.Ref

class ShowProductDialogJob(private val viewModel: InAppViewModel, private val productId: String) {
    fun run() {
        // Holds the resolved product so that PaymentMethodsContent can read it later.
        val actionEvent = Ref.ObjectRef<Triple<String, String, Float>?>()
        val pair = viewModel.flowManager.source.value.permanentDetail
        // If the permanent product's id equals the requested id, this yields Triple(that id,
        // "svip", its price).
        val value = pair
            ?.takeIf { productId == it.first.productId }
            ?.let { Triple(it.first.productId, "svip", it.second.price) }
        actionEvent.element = value
        // Subscriptions are searched only when the permanent product did not match, and they match
        // on offer token.
        if (value == null) {
            val map = viewModel.flowManager.source.value.subsDetails
            // Subscription product that offers the requested id
            val detail = map?.entries?.firstOrNull { entry ->
                entry.key.subscriptionOfferDetails?.any { offer -> offer.offerToken == productId } == true
            }
            actionEvent.element = if (detail != null) {
                // If token t belongs to subscription s, the triple is (s's product id, "vip", s's
                // price), so the dialog receives s as str and t as productId.
                Triple(detail.key.productId, "vip", detail.value.price)
            } else {
                null
            }
        }
        // Without an alternative payment method the Google Play flow is launched directly
        if (!viewModel.isStripeEnabled && !viewModel.isPaypalEnabled) {
            ShowProductDialogJob.Companion.showDialogForProduct(viewModel, productId)
        } else {
            val activity = ActivityTracker.currentActivity()
            val hostComposables = if (activity != null) {
                HostComposables.hostOf(activity)
            } else {
                null
            }
            if (hostComposables == null) {
                ShowProductDialogJob.Companion.showDialogForProduct(viewModel, productId)
            } else {
                val value2 = actionEvent.element
                // With a host but no matching product, no dialog is shown and no billing flow
                // starts.
                if (value2 != null) {
                    val (str, _, price) = value2
                    EventTracker.logEvent(
                        "paystr_showdialog",
                        "productId" to str,
                        "price" to price.toString(),
                        "payType" to "subs"
                    )
                    val paymentMethodsContent = PaymentMethodsContent(price, viewModel, str, productId, actionEvent)
                    hostComposables.setValue(DynamicEvent(composableLambdaInstance(270172782, true, paymentMethodsContent) as @androidx.compose.runtime.Composable () -> Unit))
                    hostComposables.show()
                }
            }
        }
    }

    companion object {
        /**
         * The permanent product is launched without an offer token. Otherwise the first
         * subscription carrying the token is launched with that token, and with no match nothing
         * happens.
         */
        fun showDialogForProduct(viewModel: InAppViewModel, productId: String) {
            val pair = viewModel.flowManager.source.value.permanentDetail
            val billingManager = viewModel.billingRepo
            if (pair != null && productId == pair.first.productId) {
                billingManager.launchBillingFlow(pair.first, null)
                return
            }
            val map = viewModel.flowManager.source.value.subsDetails
            if (map != null) {
                val detail = map.keys.firstOrNull { product ->
                    product.subscriptionOfferDetails?.any { offer -> offer.offerToken == productId } == true
                }
                if (detail != null) {
                    // Here productId is passed as the offer token.
                    billingManager.launchBillingFlow(detail, productId)
                }
            }
        }
    }
}
