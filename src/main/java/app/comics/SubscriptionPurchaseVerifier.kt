/*
 * Verifies a Play purchase and, when it is valid, reports subscription revenue and success
 * analytics. Products of type "subs" go through VerifyPurchaseJob, and all others through
 * VerifyPurchaseTask, both on the IO dispatcher; any result other than true means failure. A valid
 * purchase with no product id, or with an id missing from the cached subscription details, still
 * returns true but logs nothing. Otherwise it logs rechargeSubs with the price, then sub_succ or
 * home_sub_succ depending on the front activity; failures in that last step are swallowed by
 * runCatching.
 */
package app.comics

import util.ActivityTracker
import app.track.TrackingLogger as EventTracker
import app.purchase.AnalyticsPayloadLambda
import app.eventlog.EventTracker as RevenueTracker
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

        val isValid = if (productType == "subs") {
            withContext(Dispatchers.IO) { VerifyPurchaseJob(purchase, billingRepo).run() == true }
        } else {
            withContext(Dispatchers.IO) { VerifyPurchaseTask(purchase, billingRepo).run() == true }
        }
        if (!isValid) return false
        val productId = purchase.products.firstOrNull() ?: return true
        val sku = billingRepo.flowManager.state.value.subsDetails?.values?.firstOrNull {
            it.productId == productId
        } ?: return true
        RevenueTracker.logEvent(
            "rechargeSubs",
            Pair("af_revenue", sku.price.toString()),
            Pair("af_currency", "usa"),
        )
        runCatching {
            when (ActivityTracker.currentActivity()) {
                is PremiumActivity -> EventTracker.track("sub_succ", type = AnalyticsPayloadLambda(productId, 2))
                is MainActivity -> EventTracker.track("home_sub_succ", type = AnalyticsPayloadLambda(productId, 2))
                else -> {}
            }
        }
        return true
    }
}
