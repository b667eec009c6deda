/*
 * Starts downloading the chosen chapters of one manga. run returns at once for an empty index
 * array. Otherwise it first runs FirebaseIdSyncer on the IO dispatcher, and only after that
 * finishes does it build an ACTION_START intent for DownloadPageService with the manga id and the
 * chapter indices. The service is started only when AppConfig does not mark services as blocked.
 */
package app.comics

import android.content.Context
import android.content.Intent
import android.os.Build
import config.AppConfig
import com.britevo.comics.services.DownloadPageService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DownloadStartJob(
    private val chapterIndicesToDownload: IntArray,
    private val downloadQueueViewModel: DownloadQueueViewModel,
    private val mangaId: String,
    private val context: Context,
) {
    suspend fun run() {
        if (chapterIndicesToDownload.isEmpty()) return

        // withContext suspends until the syncer's run returns, so the service cannot start before
        // it.
        withContext(Dispatchers.IO) {
            FirebaseIdSyncer(
                ids = chapterIndicesToDownload,
                holder = downloadQueueViewModel,
                entityId = mangaId,
            ).run(this)
        }

        val intent = Intent(context, DownloadPageService::class.java).apply {
            action = "ACTION_START"
            putExtra("mangaId", mangaId)
            // The indices go in as given, for example [0, 2, 5], as an int array extra under
            // "chaptersIdx".
            putExtra("chaptersIdx", chapterIndicesToDownload)
        }

        if (!AppConfig.instance.serviceBlocked) {
            // API 26 and up starts it as a foreground service. Older versions start the service directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(intent)
            } else {
                context.startService(intent)
            }
        }
    }
}
