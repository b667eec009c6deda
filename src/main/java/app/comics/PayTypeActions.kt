package app.comics

import kotlin.jvm.internal.Ref

// The three ways a subscription offer chosen in the payment sheet is paid.

/** Google Play: launches the store billing flow for the offer (or the permanent product). */
fun payWithGoogle(owner: InAppViewModel, offerToken: String) =
    ShowProductDialogJob.showDialogForProduct(owner, offerToken)

/** Stripe: places the order for the resolved product and polls it; falls back to Google Play. */
suspend fun payWithStripe(owner: InAppViewModel, productResult: Ref.ObjectRef<Triple<String, String, Float>?>, offerToken: String) =
    StripeOrderFn(productResult, owner, offerToken).run()

/** PayPal: places the order for the resolved product and polls it; falls back to Google Play. */
suspend fun payWithPaypal(owner: InAppViewModel, productResult: Ref.ObjectRef<Triple<String, String, Float>?>, offerToken: String) =
    productResult.runPaypalPurchase(owner, offerToken)
