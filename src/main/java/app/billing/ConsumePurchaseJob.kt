package app.billing

import android.text.TextUtils
import com.android.billingclient.api.Purchase
import com.google.android.gms.internal.play_billing.zze
import kotlin.coroutines.suspendCoroutine

class ConsumePurchaseJob(private val purchase: Purchase, private val billingWrapper: BillingManager) {
    /**
     * Resumes with whatever the callback delivers; the checks run in order and only the first
     * failing one reports.
     */
    suspend fun consume(): Any? {
        val token = requireNotNull(purchase.purchaseToken) { "Purchase token must be set" }
        val consumeParams = c8.g(9).apply { c = token }

        // Suspends until the billing callback delivers its result
        return suspendCoroutine<Any?> { continuation ->
            val billingClient = billingWrapper.billingClient ?: return@suspendCoroutine
            val callback = BillingResultCallback(continuation)
            if (!billingClient.a()) {
                val result = p0.r_2.j
                billingClient.f.v(p0.p_2.a(2, 3, result))
                callback.a(result)
            } else if (TextUtils.isEmpty(consumeParams.c)) {
                zze.zzl("BillingClient", "Please provide a valid purchase token.")
                val result = p0.r_2.g
                billingClient.f.v(p0.p_2.a(26, 3, result))
                callback.a(result)
            } else if (!billingClient.l) {
                val result = p0.r_2.b
                billingClient.f.v(p0.p_2.a(27, 3, result))
                callback.a(result)
            } else if (billingClient.e(p0.m_2(billingClient, consumeParams, callback, 4), 30000L, ab.o_2(billingClient, false, callback, 13), billingClient.b()) == null) {
                val result = billingClient.d()
                billingClient.f.v(p0.p_2.a(25, 3, result))
                callback.a(result)
            }
        }
    }
}
