package ads

import androidx.compose.runtime.MutableState
import com.britevo.comics.model.dto.ads.AdsCustomRespModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

/**
 * Keeps a banner ad state fresh until the scope is cancelled. It refetches when the state is empty
 * or its requestTime is over 30 s old, then sleeps 35 s. Example: an ad requested 40 s ago is
 * refetched. A failed fetch stores null, so the next pass retries.
 */
suspend fun CoroutineScope.AdsRefreshLoop(adUpdated: MutableState<AdsCustomRespModel?>) {
    while (isActive) {
        val shouldRefresh =
            adUpdated.value == null ||
            (adUpdated.value!!.requestTime < System.currentTimeMillis() - 30000)
        if (shouldRefresh) {
            adUpdated.value = withContext(Dispatchers.IO) { AdsFetcher.fetch("banner") }
        }
        delay(35000)
    }
}
