/*
 * Builds one product-details request for all the given ids and suspends the caller until the
 * billing client answers through BillingResultCallback.
 */
package app.billing

import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.QueryProductDetailsParams
import kotlin.coroutines.suspendCoroutine

class ProductDetailsQuery(
    private val productIds: List<String>,
    private val serializedDocId: String,
    private val clientHolder: BillingManager
) {
    suspend operator fun invoke(): List<ProductDetails> {
        // Each id becomes one product entry, and all of them share serializedDocId as their
        // product type; for example, three ids give three entries.
        val productList = productIds.map { productId ->
            QueryProductDetailsParams.Product.newBuilder().setProductId(productId).setProductType(serializedDocId).build()
        }

        val productsParams = QueryProductDetailsParams.newBuilder().setProductList(productList).build()

        // The listener resumes the continuation; without a billing client it is never resumed.
        return suspendCoroutine<List<ProductDetails>> { cont ->
            clientHolder.billingClient?.let { client ->
                val listener = BillingResultCallback(cont)
                // This call returns at once, and the coroutine stays suspended until the listener
                // is invoked.
                client.queryProductDetailsAsync(productsParams, listener)
            }
        }
    }
}
