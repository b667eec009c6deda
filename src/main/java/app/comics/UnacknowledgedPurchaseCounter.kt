/*
 * Queries in-app products and subscriptions in parallel and tags each purchase with its type. It
 * then verifies, also in parallel, every purchase that is neither acknowledged nor pending.
 */
package app.comics

import com.android.billingclient.api.Purchase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

class UnacknowledgedPurchaseCounter(private val m : InAppViewModel ) {
    // Returns the number of successfully handled purchases and the total number of purchases found.
    suspend fun run(coroutineScope: CoroutineScope): Pair<Int, Int> {
        val asyncList = listOf(
            coroutineScope.async { QueryInAppProductsJob(m).run() },
            coroutineScope.async { LoadSubscriptionsCoroutine(m).run() }
        )
        val list = asyncList[0].await().associateWith{"inapp"}
        val subList = asyncList[1].await().associateWith{"subs"}

        // A purchase found in both maps keeps the "subs" tag, because the right-hand map wins.
        val allPurchases = list + subList
        val billingList = allPurchases.filter{
            !it.key.isAcknowledged && it.key.purchaseState != Purchase.PurchaseState.PENDING
        }
        val list1 = billingList.map {
            coroutineScope.async { SubscriptionPurchaseVerifier(it.value, m, it.key).verify() }
        }
        // Example: 5 purchases, 3 of them unacknowledged and not pending, 2 of those verified,
        // gives (2, 5).
        val count = list1.awaitAll().count { it }
        return Pair(count, allPurchases.size)
    }
}
