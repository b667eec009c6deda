/*
 * Acknowledges one Play Billing purchase by its token and wraps the client's callback in a
 * suspending call. The result is a Boolean typed as Any?: true for an OK response code, false for
 * any other.
 */
package app.billing

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class AcknowledgePurchaseJob(private val purchase: Purchase, private val billingWrapper: BillingManager) {
    suspend fun acknowledge(): Any? {
        // Throws IllegalArgumentException before any billing call if the purchase has no token.
        val token = requireNotNull(purchase.purchaseToken) { "Purchase token must be set" }
        val params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(token).build()

        // Suspends until the billing callback delivers its result
        return suspendCoroutine<Any?> { continuation ->
            val billingClient = billingWrapper.billingClient ?: return@suspendCoroutine
            // The callback gets true only for an OK result.
            billingClient.acknowledgePurchase(params) { result ->
                continuation.resume(result.responseCode == BillingClient.BillingResponseCode.OK)
            }
        }
    }
}
