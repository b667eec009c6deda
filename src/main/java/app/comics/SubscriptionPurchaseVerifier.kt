package app.comics

import util.ActivityTracker
import app.logging.EventTracker
import app.purchase.AnalyticsPayloadLambda
import app.tracking.RevenueTracker
import com.android.billingclient.api.Purchase
import com.britevo.comics.activity.MainActivity
import com.britevo.comics.activity.PremiumActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SubscriptionPurchaseVerifier(
    private val productType: String,
    private val billingRepo: InAppViewModel,
    private val purchase: Purchase,
) {
    suspend fun verify(): Boolean {

        // "subs" purchases use VerifyPurchaseJob and every other type uses VerifyPurchaseTask.
        // Both run on Dispatchers.IO.
        val isValid = if (productType == "subs") {
            withContext(Dispatchers.IO, VerifyPurchaseJob(purchase, billingRepo))
        } else {
            withContext(Dispatchers.IO, VerifyPurchaseTask(purchase, billingRepo))
        }
        if (!isValid) return false
        // Once verified, the result is true even with no product id or matching subscription. Only
        // the revenue logging is skipped.
        val productId = purchase.products.firstOrNull() ?: return true
        // Only the purchase's first product id is matched.
        val sku = billingRepo.getFlowManager().state.value.subscriptions?.values?.firstOrNull {
            it.productId == productId
        } ?: return true
        RevenueTracker.logEvent(
            "rechargeSubs",
            Pair("af_revenue", sku.price.toString()),
            Pair("af_currency", "usa"),
        )
        // Analytics failures, including currentActivity throwing, never change the result. Screens
        // other than these two log no success event.
        runCatching {
            when (ActivityTracker.currentActivity()) {
                is PremiumActivity -> EventTracker.log(event = "sub_succ", payloadLambda = AnalyticsPayloadLambda(productId, 2))
                is MainActivity -> EventTracker.log(event = "home_sub_succ", payloadLambda = AnalyticsPayloadLambda(productId, 2))
                else -> {}
            }
        }
        return true
    }
}
