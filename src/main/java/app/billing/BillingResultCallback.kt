package app.billing

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * Hands the billing client's answer to a suspended query: the continuation is resumed once, with
 * the list the client reports.
 */
class BillingResultCallback(private val continuation: Continuation<List<ProductDetails>>) :
    ProductDetailsResponseListener {

    /**
     * The result code is not checked: a failed query (not connected, timed out, refused) arrives
     * with an empty list, and that empty list is what the caller gets.
     */
    override fun onProductDetailsResponse(result: BillingResult, productDetailsList: List<ProductDetails>) {
        continuation.resume(productDetailsList)
    }
}
