/*
 * Verifies a purchase through buySvipCoroutine and then acknowledges it, both on the IO
 * dispatcher. It returns false when the purchase has no product, no Firebase user is signed in, or
 * verification fails. Otherwise it returns the acknowledge job's result.
 */
package app.comics

import com.android.billingclient.api.Purchase
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class VerifyPurchaseTask(
    private val purchase: Purchase,
    private val viewModel: InAppViewModel
) {
    suspend fun run(): Any? {
        val sku = purchase.products
        // Only the first product is sent for verification.
        val value = sku.firstOrNull() ?: return false
        val user = FirebaseAuth.getInstance().uid ?: return false
        val pk = viewModel.purchaseRepo
        val token = purchase.purchaseToken
        val packageName = purchase.packageName
        val bool = withContext(Dispatchers.IO) { app.billing.buySvipCoroutine(value, user, token, packageName, pk) }
        if (!bool) return false
        val billingManager = viewModel.billingRepo
        return withContext(Dispatchers.IO) { app.billing.AcknowledgePurchaseJob(purchase, billingManager).acknowledge() }
    }
}
