/*
 * Handles a tap on a subscription offer. It opens the product dialog through the view model, then
 * logs a click event, named by where the tap came from, and an add-to-cart event carrying the
 * price.
 */
package app.compose

import androidx.lifecycle.viewModelScope
import app.eventlog.EventTracker as AnalyticsLogger
import app.comics.InAppViewModel as PurchaseViewModel3
import app.track.TrackingLogger as EventTracker
import app.purchase.AnalyticsPayloadLambda
import com.mellato.comics.common.model.SubscriptionData
import kotlinx.coroutines.launch

/**
 * fromHomePage only picks which click event name is logged.
 */
class SubscribeClickHandler(private val viewModel: PurchaseViewModel3, private val fromHomePage: Boolean) : Function1<SubscriptionData, Unit> {
    override fun invoke(subscriptionData: SubscriptionData) {
        // Stays null for any other SubscriptionData subtype, and those are logged with a null id
        // and an amount of 0.
        var productId: String? = null
        val amount = if (subscriptionData is SubscriptionData.Normal) {
            val token = subscriptionData.token
            // The dialog call runs as a coroutine in viewModelScope, so the tracking below does
            // not wait for it; Normal passes its offer token, while Permanent passes its product
            // id.
            viewModel.viewModelScope.launch { viewModel.showProductDialog(token) }
            productId = subscriptionData.productId
            subscriptionData.price
        } else if (subscriptionData is SubscriptionData.Permanent) {
            val permanentId = subscriptionData.productId
            viewModel.viewModelScope.launch { viewModel.showProductDialog(permanentId) }
            productId = subscriptionData.productId
            subscriptionData.price
        } else {
            0f
        }
        if (fromHomePage) {
            EventTracker.track("homepay_sub_click", type = AnalyticsPayloadLambda(productId, 8))
        } else {
            EventTracker.track("pay_sub_click", type = AnalyticsPayloadLambda(productId, 8))
        }
        // The amount is the price factor taken from the tapped entry, written out as a string.
        AnalyticsLogger.logEvent("addCart", "af_revenue" to amount.toString())
    }

}
