package app.billing

import com.google.android.gms.internal.play_billing.zzco
import com.google.android.gms.internal.play_billing.zze
import kotlin.coroutines.suspendCoroutine
import p0.j_2
import p0.k_2
import p0.l_2
import p0.m_2
import p0.p_2
import p0.r_2

/**
 * Builds one request from all product ids and suspends until the billing listener reports a
 * result, so a query either fails fast with IllegalArgumentException or ends in exactly one
 * listener call.
 */
class ProductDetailsQuery(
    private val productIds: List<String>,
    private val serializedDocId: String?,
    private val clientHolder: BillingManager
) {
    suspend fun run(): Any? {
        // Validation throws inside map, so one invalid id aborts the whole query before the
        // billing client is touched.
        val productList = productIds.map { productId -> l_2(k_2(0).apply {
            b = productId
            c = serializedDocId

            if ("first_party" == serializedDocId) {
                throw IllegalArgumentException("Serialized doc id must be provided for first party products.")
            }
            if (b == null) {
                throw IllegalArgumentException("Product id must be provided.")
            }
            if (c == null) {
                throw IllegalArgumentException("Product type must be provided.")
            }
        }) }

        val productsParams = j_2().apply {
            if (productList.isNullOrEmpty()) {
                throw IllegalArgumentException("Product list cannot be empty.")
            }

            // After dropping "play_pass_subs", two or more distinct b values throw; one value, or
            // only "play_pass_subs", passes.
            val containsOnlySubsProductTypes =
                productList.map { product -> product.b }.toMutableSet().apply {
                    remove("play_pass_subs")
                }.size > 1

            if (containsOnlySubsProductTypes) {
                throw IllegalArgumentException("All products should be of the same product type.")
            }

            a = zzco.zzk(productList)
        }.let { builder -> j_2().apply { a = builder.a } }

        // The listener resumes the continuation; without a billing client it is never resumed.
        return suspendCoroutine<Any?> { cont ->
            clientHolder.billingClient?.let { client ->
                val listener = BillingResultCallback(cont)

                // Each early exit still calls listener.c with an empty list so the suspended
                // caller resumes.
                if (!client.a()) {
                    client.f.v(p_2.a(2, 7, r_2.j))

                    listener.c(r_2.j, arrayListOf())

                    return@suspendCoroutine
                }

                if (!client.p) {
                    zze.zzl("BillingClient", "Querying product details is not supported.")

                    client.f.v(p_2.a(20, 7, r_2.o))

                    listener.c(r_2.o, arrayListOf())

                    return@suspendCoroutine
                }

                // A null from client.e means the task never started; the listener then gets
                // client.d().
                if (
                    client.e(
                        m_2(client, productsParams, listener, 1), 30000L, ab.o_2(client, false, listener, 11), client.b()
                     ) == null
                ) {
                    val result = client.d()

                    client.f.v(p_2.a(25, 7, result))

                    listener.c(result, arrayListOf())
                }
            }
        }
    }
}
