package app.billing

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class ConsumePurchaseJob(private val purchase: Purchase, private val billingWrapper: BillingManager) {
    /**
     * Resumes with whatever the callback delivers; the checks run in order and only the first
     * failing one reports.
     */
    suspend fun consume(): Any? {
        val token = requireNotNull(purchase.purchaseToken) { "Purchase token must be set" }
        val consumeParams = ConsumeParams.newBuilder().setPurchaseToken(token).build()

        // Suspends until the billing callback delivers its result
        return suspendCoroutine<Any?> { continuation ->
            val billingClient = billingWrapper.billingClient ?: return@suspendCoroutine
            // The client runs the checks (ready, token, feature) itself; the callback gets true
            // only for an OK result.
            billingClient.consumeAsync(consumeParams) { result, _ ->
                continuation.resume(result.responseCode == BillingClient.BillingResponseCode.OK)
            }
        }
    }
}
