/*
 * Fetches the Stripe config on the IO dispatcher and copies its three buy flags into the view
 * model, using false and an empty rebate when the config is null.
 */
package app.comics

import app.billing.StripeEnableChecker
import com.britevo.comics.model.dto.stripe.RebateResult
import com.britevo.comics.model.dto.stripe.StripeConfigRespModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun PurchaseViewModel2.loadStripeConfig() {
    val config: StripeConfigRespModel? = withContext(Dispatchers.IO) {
        StripeEnableChecker(purchaseRepo).run()
    }
    hasPendingPurchase = config?.isStripeBuy ?: false
    hasRebate = config?.isGoogleBuy ?: false
    isPurchasing = config?.isPaypalBuy ?: false
    rebateResult = config?.realReBate
        ?: RebateResult()
}
