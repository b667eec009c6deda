/*
 * Composable body that shows a payment sheet for one price, offering the stripe, paypal and google
 * methods the view model enables. A fee callback is remembered per view model, and confirming is
 * handed to PayTypeClickHandler with the product id, title and shared selected-product reference.
 */
package app.comics

import androidx.compose.runtime.Composer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.compose.runComposable
import ads.UiCallbackDispatcher
import app.purchase.paymentSheet
import kotlin.jvm.internal.Ref
import app.comics.InAppViewModel as PurchaseViewModel3

class PaymentMethodsContent(
    private val price: Float,
    private val viewModel: PurchaseViewModel3,
    private val productId: String,
    private val title: String,
    private val selectedProduct: Ref.ObjectRef<Triple<String, String, Float>?>,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // When Compose reports no parameter change and the composer is skipping, the whole body is
        // skipped.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Build payment methods list
            val paymentTypes = arrayListOf<String>()
            // The order is fixed, so with every flag on the list is [stripe, paypal, google] and
            // stripe is preselected; with none on, the list is empty and google is preselected.
            if (viewModel.isStripeEnabled) paymentTypes.add("stripe")
            if (viewModel.isPaypalEnabled) paymentTypes.add("paypal")
            if (viewModel.isGoogleEnabled) paymentTypes.add("google")

            // Remembered per view model instance
            composer.startReplaceableGroup(-71760729)
            val viewModelChanged = composer.changed(viewModel)
            var callback = composer.rememberedValue()
            // The slot holds Composer.Empty on first composition; after that the callback is
            // rebuilt only when a different view model is passed.
            if (viewModelChanged || callback == Composer.Empty) {
                callback = UiCallbackDispatcher(
                    captured = viewModel,
                    branch = 5,
                )
                composer.updateRememberedValue(callback)
            }
            @Suppress("UNCHECKED_CAST")
            val function = callback as Function1<String, Float>
            composer.endReplaceableGroup()

            // Show PaymentSheet
            composer.runComposable { paymentSheet(
                modifier = Modifier,
                amount = price,
                methods = paymentTypes,
                selectedMethod = remember { mutableStateOf(paymentTypes.firstOrNull() ?: "google") },
                feeCalculator = function,
                onConfirm = PayTypeClickHandler(
                    price = price,
                    owner = viewModel,
                    productId = productId,
                    offerToken = title,
                    productResult = selectedProduct,
                ),
            ) }
        }
    }
}
