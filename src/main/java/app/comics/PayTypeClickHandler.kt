/*
 * Handles the pay-type choice in the subscription dialog. It logs a click event that names the
 * type, product and price, then sends the offer token to the matching payment route.
 */
package app.comics

import androidx.lifecycle.viewModelScope
import app.eventlog.EventTracker
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

class PayTypeClickHandler(private val price: Float, private val owner: InAppViewModel, private val productId: String, private val offerToken: String, private val productResult: Ref.ObjectRef<Triple<String, String, Float>?>) : Function1<String, Unit> {
    override fun invoke(type: String) {
        EventTracker.logEvent("paystr_dialog_click_$type", "productId" to productId, "price" to price.toString(), "payType" to "subs")
        // Google runs directly, while Stripe and PayPal launch in viewModelScope with the shared
        // productResult ref; any other type is logged and ignored.
        when (type) {
            "google" -> payWithGoogle(owner, offerToken)
            "stripe" -> owner.viewModelScope.launch { payWithStripe(owner, productResult, offerToken) }
            "paypal" -> owner.viewModelScope.launch { payWithPaypal(owner, productResult, offerToken) }
        }
    }
}
