/*
 * Holds the PurchaseApi that the purchase extension functions call.
 */
package app.billing

import com.britevo.comics.api.PurchaseApi

class PurchaseRepository(
    val api: PurchaseApi
)
