package ads

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Fetches one inline ad per page index into AdManager.adStates and tracks a show event. An index
 * that already holds an ad is skipped. A failed fetch leaves the slot empty, so a later call
 * retries.
 */
suspend fun InlineAdPreloader(pageIndex: Int) {
    if (AdManager.adStates[pageIndex] != null) return
    val fetched = withContext(Dispatchers.IO) { AdsFetcher.fetch("inline") }
    if (fetched != null) {
        AdManager.adStates[pageIndex] = fetched
        AdManager.trackAdEvent("ads_read_chapter_end_show", fetched.advtSource, mapOf(
            "custId" to fetched.advtSource,
            "adId" to fetched.advtid
        ))
    }
}
