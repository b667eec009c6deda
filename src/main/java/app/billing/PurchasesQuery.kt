package app.billing

import android.text.TextUtils
import com.google.android.gms.internal.play_billing.zzco
import com.google.android.gms.internal.play_billing.zze
import kotlin.coroutines.suspendCoroutine
import p0.m_2
import p0.p_2
import p0.r_2

class PurchasesQuery(
    private val productType: String,
    private val clientHolder: BillingManager
) {
    /**
     * Suspends until listener.d delivers a result; every failure path passes an empty zzco list
     * instead of none.
     */
    suspend fun run(): Any? {
        val params = c8.g(c8.g(11).apply { c = productType }, 0.toByte())

        // The listener resumes the continuation; without a billing client it is never resumed.
        return suspendCoroutine<Any?> { cont ->
            clientHolder.billingClient?.let { client ->
                val listener = BillingResultCallback(cont)

                if (!client.a()) {
                    client.f.v(p_2.a(2, 9, r_2.j))

                    listener.d(r_2.j, zzco.zzl())

                    return@suspendCoroutine
                }
                val type = params.c
                // TextUtils.isEmpty rejects both null and "", so neither reaches client.e.
                if (TextUtils.isEmpty(type)) {
                    zze.zzl("BillingClient", "Please provide a valid product type.")

                    client.f.v(p_2.a(50, 9, r_2.e))

                    listener.d(r_2.e, zzco.zzl())

                    return@suspendCoroutine
                }

                // A null from client.e means the task never started; the listener then gets
                // client.d().
                if (
                    client.e(
                        m_2(client, type, listener, 2),
                        30000L,
                        ab.o_2(client, false, listener, 10),
                        client.b()
                    ) == null
                ) {
                    val result = client.d()

                    client.f.v(p_2.a(25, 9, result))

                    listener.d(result, zzco.zzl())
                }
            }
        }
    }
}
