/*
 * Counts in-app purchases that are still unacknowledged and runs the success flow for each one
 * concurrently, returning how many succeeded together with how many were tried.
 */
package app.comics

import app.billing.PurchasesQuery
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

class CountUnacknowledgedPurchases(
    private val viewModel: PurchaseViewModel2,
) {
    suspend fun run(): Pair<Int, Int> =
        coroutineScope {
            val purchases: List<Purchase> = withContext(Dispatchers.IO) {
                PurchasesQuery(BillingClient.ProductType.INAPP, viewModel.billingRepo).run() as List<Purchase>
            }

            // Pending purchases are left out, so the second number counts only unacknowledged
            // purchases that are not pending.
            val unackedPurchases = purchases.filter {
                !it.isAcknowledged && it.purchaseState != Purchase.PurchaseState.PENDING
            }
            val successes = unackedPurchases.map { purchase ->
                async {
                    PurchaseSuccessCoroutine(purchase, viewModel).run()
                }
            }.awaitAll().count { it }

            // For example, three such purchases where one verification fails give Pair(2, 3).
            Pair(successes, unackedPurchases.size)
        }
}
