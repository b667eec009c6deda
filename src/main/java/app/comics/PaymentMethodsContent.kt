package app.comics

import androidx.compose.runtime.Composer
import ads.UiCallbackDispatcher
import app.purchase.paymentSheet
import kotlin.jvm.internal.Ref
import app.comics.InAppViewModel as PurchaseViewModel3

private class PaymentMethodsContent(
    private val price: Float,
    private val viewModel: PurchaseViewModel3,
    private val productId: String,
    private val title: String,
    private val selectedProduct: Ref.ObjectRef<Triple<String, String, Float>?>,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // Low bits equal to 2 mean no argument changed; when the composer is also skipping, the
        // previous output is kept.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Build payment methods list
            val paymentTypes = arrayListOf<String>()
            // The order of these checks sets the order of methods shown: stripe, paypal, google.
            // The list is empty when none is enabled.
            if (viewModel.isStripeEnabled) paymentTypes.add("stripe")
            if (viewModel.isPaypalEnabled) paymentTypes.add("paypal")
            if (viewModel.isGoogleEnabled) paymentTypes.add("google")

            // Remembered per view model instance
            composer.startReplaceableGroup(-71760729)
            val viewModelChanged = composer.changed(viewModel)
            var callback = composer.rememberedValue()
            // Rebuild the callback only when the view model changed or nothing is remembered yet,
            // so recompositions reuse one instance.
            if (viewModelChanged || callback == Composer.Empty) {
                callback = UiCallbackDispatcher(
                    viewModel = viewModel,
                    type = 5,
                )
                composer.updateRememberedValue(callback)
            }
            @Suppress("UNCHECKED_CAST")
            val function = callback as Function1<String, Unit>
            composer.endReplaceableGroup()

            // Show PaymentSheet
            paymentSheet(
                viewModel = null,
                price = price,
                map = paymentTypes,
                productId = null,
                function = function,
                function1 = PayTypeClickHandler(
                    price = price,
                    viewModel = viewModel,
                    productId = productId,
                    title = title,
                    selectedProduct = selectedProduct,
                ),
                composer,
                0,
            )
        }
    }
}
