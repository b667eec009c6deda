package app.billing

import com.android.billingclient.api.Purchase
import kotlin.coroutines.suspendCoroutine

class AcknowledgePurchaseJob(private val purchase: Purchase, private val billingWrapper: BillingManager) {
    /**
     * Unlike consume, only client readiness is checked before the request is passed to e().
     */
    suspend fun acknowledge(): Any? {
        val token = requireNotNull(purchase.purchaseToken) { "Purchase token must be set" }
        val params = c8.g(10).apply { c = token }

        // Suspends until the billing callback delivers its result
        return suspendCoroutine<Any?> { continuation ->
            val billingClient = billingWrapper.billingClient ?: return@suspendCoroutine
            val callback = BillingResultCallback(continuation)
            if (!billingClient.a()) {
                val result = p0.r_2.j
                billingClient.f.v(p0.p_2.a(2, 4, result))
                // Each failure result is delivered together with the token from params.
                callback.b(result, params.c)
            } else if (billingClient.e(p0.m_2(billingClient, params, callback, 0), 30000L,
                    b9.a_2(17, billingClient, callback, params, false), billingClient.b()) == null
            ) {
                // Reached only when e() returns null; the result of d() is logged and passed on.
                val result = billingClient.d()
                billingClient.f.v(p0.p_2.a(25, 4, result))
                callback.b(result, params.c)
            }
        }
    }
}
