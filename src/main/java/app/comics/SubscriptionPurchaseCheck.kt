/*
 * Runs only when the subscription list holds the coins_permanent product. It queries that
 * product's in-app details up to three times and, on the first result, emits a subscription update
 * through the flow manager.
 */
package app.comics

import app.billing.ProductDetailsQuery
import com.britevo.comics.model.dto.Subscription
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SubscriptionPurchaseCheck(
    private val subscriptions: List<Subscription>,
    private val viewModel: InAppViewModel
) {
    suspend operator fun invoke() {
        val permanentSub = subscriptions.firstOrNull { it.productId == "coins_permanent" } ?: return
        // Attempts run back to back with no delay. If all three return nothing, the call ends
        // silently.
        repeat(3) {
            val details = withContext(Dispatchers.IO) {
                ProductDetailsQuery(listOf("coins_permanent"), "inapp", viewModel.billingRepo).invoke()
            }.firstOrNull()
            if (details != null) {
                viewModel.flowManager.transformAndEmit(
                    SubscriptionUpdate(details, permanentSub, null) as suspend (Any?) -> Any?
                )
                return
            }
        }
    }
}
