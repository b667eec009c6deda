/*
 * Validates a purchase with the server, acknowledges it only if it is valid, and returns true only
 * when the acknowledgement also reports true.
 */
package app.comics

import com.android.billingclient.api.Purchase
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun verifyPurchaseCoroutine(purchase: Purchase, viewModel: PurchaseViewModel2): Boolean {
    // Only the first product id is sent; an empty product list or no signed-in user returns false.
    val productId = purchase.products.firstOrNull() ?: return false
        val userId = FirebaseAuth.getInstance().currentUser?.uid ?: return false
        val isValid = withContext(Dispatchers.IO) {
            app.billing.buyGoodsSuspend(
                userId, productId, purchase.purchaseToken, purchase.packageName, viewModel.purchaseRepo
            )
        }
        if (!isValid) return false
        return withContext(Dispatchers.IO) {
            app.billing.AcknowledgePurchaseJob(purchase, viewModel.billingRepo).acknowledge() == true
        }
}
