/*
 * Loads the pages of several chapters of one comic concurrently. It keeps only pages that are
 * waiting, paused, errored or failed, marks each of them as waiting through the client, and sends
 * them one by one into the service's page channel.
 */
package download

import com.britevo.comics.model.po.PagePo
import com.britevo.comics.model.po.utils.DownloadStatus
import com.britevo.comics.services.DownloadPageService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

class PageBatchDownloader(
    private val downloadService: DownloadPageService,
    private val comicId: String,
    private val pageIds: IntArray,
) {
    /**
     * 获取章节下载的图片，批量处理，将其放进下载队列
     */
    suspend fun run(scope: CoroutineScope) {
        // Clears this comic's paused flag before any page is queued.
        downloadService.pausedMangas[comicId] = false

        // Starts one async load per chapter id; awaitAll waits for every load, and flatten keeps
        // the pageIds order.
        pageIds.map { pid ->
            scope.async {
                downloadService.client.loadPagesByChapter(comicId, pid)
            }
        }.awaitAll().flatten().filter { pagePo: PagePo ->
            pagePo.downloadStatus == DownloadStatus.WAIT_DOWNLOAD
                    || pagePo.downloadStatus == DownloadStatus.PAUSED
                    || pagePo.downloadStatus == DownloadStatus.ERROR
                    || pagePo.downloadStatus == DownloadStatus.FAILED
        }.let { pages ->
            pages.forEachIndexed { index, pagePo ->
                downloadService.client.updatePageFile(pagePo.id!!, "WAIT_DOWNLOAD")
                // the last queued page becomes the current one
                if (index == pages.size - 1) {
                    downloadService.currentPage = pagePo
                }
                // send suspends while the channel cannot take the page.
                downloadService.pageChannel.send(pagePo)
            }
        }
    }
}
