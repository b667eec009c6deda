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
