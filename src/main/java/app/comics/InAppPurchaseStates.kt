package app.comics

/**
 * Billing state for the in-app purchase screen.
 *
 * @property clientResult Billing client result.
 * @property goodsDetails Goods details.
 * @property goodsDetailsForNew Goods details for new purchases.
 */
data class InAppPurchaseStates(
    val clientResult: com.android.billingclient.api.BillingResult?,
    val goodsDetails: Map<com.android.billingclient.api.ProductDetails, com.britevo.comics.model.dto.Product>?,
    val goodsDetailsForNew: Map<com.android.billingclient.api.ProductDetails, com.britevo.comics.model.dto.Product>?
)
