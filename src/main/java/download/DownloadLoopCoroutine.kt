package download

import com.britevo.comics.services.DownloadPageService
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers as r0_2

internal suspend fun DownloadPageService.downloadLoop() {
    // Returns only after pageChannel is closed and drained.
    withContext(r0_2.IO) {
        downloadPages()
    }
}

/** One download worker: runs [downloadLoop] of [service] in the scope it is launched in. */
class DownloadLoopCoroutine(
    private val service: DownloadPageService,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = service.downloadLoop()
}
