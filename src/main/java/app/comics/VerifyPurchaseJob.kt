/*
 * Verifies a subscription purchase with the server and then consumes it, both on the IO
 * dispatcher. It returns false when the purchase has no product, no Firebase user is signed in, or
 * verification fails. Otherwise it returns whatever the consume job returns.
 */
package app.comics

import com.android.billingclient.api.Purchase
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class VerifyPurchaseJob(
    private val purchase: Purchase,
    private val viewModel: InAppViewModel
) {
    suspend fun run(): Any? {
        val skus = purchase.products
        // Only the first product of the purchase is verified.
        val productId = skus.firstOrNull() ?: return false
        val user = FirebaseAuth.getInstance().uid ?: return false
        val purchaseRepo2 = viewModel.purchaseRepo
        val token = purchase.purchaseToken
        val packageName = purchase.packageName
        val verified = withContext(Dispatchers.IO) {
            app.billing.BuySubscribeCall(user, productId, token, packageName, purchaseRepo2).call()
        }
        if (!verified) return false
        val billingManager = viewModel.billingRepo
        return withContext(Dispatchers.IO) { app.billing.ConsumePurchaseJob(purchase, billingManager).consume() }
    }
}
