package app.comics

import p0.d_2

/**
 * Every field is nullable, so each part can be absent independently.
 */
data class SubsPurchaseStates(
    val clientResult: d_2?,
    val subsDetails: Map<String, SubDetails2>?,
    val permanentDetail: Pair<SubDetails2?, ProductDetails2?>?,
    val premiumFreeComics: List<ComicListPo>?
)
