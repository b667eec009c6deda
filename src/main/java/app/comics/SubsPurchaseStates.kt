/*
 * Snapshot of subscription purchase data: billing result, subscriptions keyed by product details,
 * the permanent product and premium free comics, each nullable.
 */
package app.comics

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.britevo.comics.model.dto.Subscription
import com.mellato.comics.common.model.ComicData

data class SubsPurchaseStates(
    val clientResult: BillingResult?,
    val subsDetails: Map<ProductDetails, Subscription>?,
    val permanentDetail: Pair<ProductDetails, Subscription>?,
    val premiumFreeComics: List<ComicData>?
)
