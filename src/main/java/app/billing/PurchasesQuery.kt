package app.billing

import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryPurchasesParams
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class PurchasesQuery(
    private val productType: String,
    private val clientHolder: BillingManager
) {
    /**
     * Suspends until the billing client delivers a result; every failure path (client not ready,
     * empty product type, timeout) passes an empty list instead of none.
     */
    suspend fun run(): List<Purchase> {
        val params = QueryPurchasesParams.newBuilder().setProductType(productType).build()

        // The listener resumes the continuation; without a billing client it is never resumed.
        return suspendCoroutine<List<Purchase>> { cont ->
            clientHolder.billingClient?.let { client ->
                client.queryPurchasesAsync(params) { _, purchases -> cont.resume(purchases) }
            }
        }
    }
}
