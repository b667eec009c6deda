/*
 * Loads the payment configuration on the IO dispatcher and copies it into the view model's
 * payment-method flags and rebate.
 */
package app.comics

import com.britevo.comics.model.dto.stripe.RebateResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FetchStripeConfigJob(private val viewModel: InAppViewModel) {
    suspend fun run() {
        val purchaseRepo2 = viewModel.purchaseRepo
        val stripeConfig = withContext(Dispatchers.IO) { app.billing.StripeEnableChecker(purchaseRepo2).run() }
        // All three also blocks act on the same view model instance. A missing config or a null
        // flag counts as disabled, so a null result turns every payment method off.
        val model = viewModel.also { vm ->
            val stripe = stripeConfig?.isStripeBuy
            vm.isStripeEnabled = stripe != null && stripe
        }
        val bundle = model.also { m ->
            val google = stripeConfig?.isGoogleBuy
            m.isGoogleEnabled = google != null && google
        }
        val models = bundle.also { b ->
            val paypal = stripeConfig?.isPaypalBuy
            b.isPaypalEnabled = paypal != null && paypal
        }
        models.apply {
            // Without a config the rebate is reset to a fresh RebateResult rather than keeping the
            // previous one.
            this.rebateResult = stripeConfig?.realReBate ?: RebateResult()
        }
    }
}
