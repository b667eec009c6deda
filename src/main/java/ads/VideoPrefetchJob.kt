/*
 * Fetches the "reward" ad on the IO dispatcher and caches it in AdManager, keyed by its video URL.
 * It then reads that video's stream in 4096-byte chunks and discards the bytes. Cancelling the
 * given scope stops the read loop early.
 */
package ads

import ads.AdManager as AdsCache
import java.net.URL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

suspend fun prefetchVideo(
    context: CoroutineScope
) {
    // A null fetch result skips the caching and the download.
    withContext(Dispatchers.IO) { AdsFetcher.fetch("reward") }?.let {
        AdsCache.currentAd = it
        AdsCache.videoUrl = it.videoUrl
        AdsCache.adCache.put(AdsCache.videoUrl, AdsCache.currentAd)
        if (AdsCache.videoUrl != null) {
            // runCatching absorbs URL and network errors, so a failed download still leaves the
            // cached ad entry in place and nothing is thrown.
            withContext(Dispatchers.IO) { runCatching {
                URL(AdsCache.videoUrl).openStream().use { input ->
                    val buffer = ByteArray(4096)
                    // Reads the stream to its end unless the scope is cancelled first.
                    while (context.isActive && input.read(buffer) != -1) {
                    }
                }
            } }
        }
    }
}
