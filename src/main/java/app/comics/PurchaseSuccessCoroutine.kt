/*
 * Verifies one purchase on the IO dispatcher and, if it passes, logs revenue and success analytics
 * and bumps the recharge counter. The returned flag is the verification result alone.
 */
package app.comics

import app.logging.EventTracker as AnalyticsReporter
import app.eventlog.EventTracker
import app.prefs.CounterPrefs
import app.purchase.AnalyticsPayloadLambda
import com.android.billingclient.api.Purchase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PurchaseSuccessCoroutine(
    private val purchase: Purchase,
    private val viewModel: PurchaseViewModel2,
) {
    suspend fun run(): Boolean {
        val ok =
            withContext(Dispatchers.IO) { verifyPurchaseCoroutine(purchase, viewModel) }
        if (!ok) return ok
        // Analytics are skipped without failing when the purchase has no product, or when its
        // details are not in the loaded in-app product state.
        val productId = purchase.products.firstOrNull() ?: return ok
        val productDetails =
            ((viewModel.productStateLazy.value as app.userdata.ValueStateFlow).value as InAppPurchaseStates?)?.goodsDetails?.values
                ?.firstOrNull { it.productId == productId } ?: return ok
        EventTracker.logEvent(
            "rechargeCoin",
            "af_revenue" to productDetails.price.toString(),
            "af_currency" to "usa",
        )
        AnalyticsReporter.reportEvent("pay_succ", builder = { it.add("productId", productId) })
        val counter = CounterPrefs.rechargeTimesCounterItem
        // A missing counter value counts as 0, so the first recharge stores 1.
        counter.value = ((counter.value as Int?) ?: 0) + 1
        return ok
    }
}
