/*
 * Takes pages one at a time from the service's page channel, downloads each into the cache's
 * "downloaded" directory, and records its status through the page DAO. downloadPages skips
 * anything that is not a PagePo, parks paused mangas, marks the page as downloading and calls
 * fetchPage. Any exception from fetchPage either sends the page back onto the same channel with a
 * higher retry count or marks it FAILED. fetchPage resumes a partial file with an HTTP Range
 * request and keeps the file only if its final length equals the total size the server reported.
 * The loop ends only when the channel is closed.
 */
package download

import android.net.Uri
import androidx.room.CoroutinesRoom
import app.page.db.PageDao
import app.page.db.PageFileUpdateCallable
import com.britevo.comics.model.po.PagePo
import com.britevo.comics.model.po.utils.DownloadStatus
import com.britevo.comics.services.DownloadPageService
import java.io.File
import java.io.RandomAccessFile
import okhttp3.Request
import okhttp3.internal.headersContentLength
import app.util.AppLog
import app.dispatch.HashCombiner

internal suspend fun DownloadPageService.downloadPages() {
    for(page in pageChannel) {
        if(page !is PagePo) continue
        // A paused page is marked PAUSED and dropped, not requeued, so something else must send it
        // to the channel again later.
        if(pausedMangas[page.mangaId] == true) {
            clientLazy.value.updatePageFile(page.id!!, "PAUSED")
            continue
        }
        System.out.println("[开始下载]retryCount:${page.downloadRetryTime}" +
                " -> ${page.mangaId}-${page.chapterIdx}-${page.pageIdx}")
        // The DOWNLOADING write is skipped when the status is already DOWNLOADING, as it is for a
        // page coming back for a retry.
        if(page.downloadStatus != DownloadStatus.DOWNLOADING) {
            clientLazy.value.updatePageFile(page.id!!, "DOWNLOADING")
        }
        var requeued = false
        try {
            try {
                fetchPage(page)
            } catch(e: Exception) {
                AppLog.d(e)
                // Retries happen at counts 0 to 3, so a page gets five attempts in all: the fifth
                // failure, at count 4, is the one that marks it FAILED.
                if(page.downloadRetryTime > 3) {
                    AppLog.d("Retry count exceed, skip download:", page)
                    client.updatePageFile(page.id!!, "FAILED")
                } else {
                    System.out.println("[请求失败，重试]retryCount:${page.downloadRetryTime + 1}" +
                            " -> ${page.mangaId}-${page.chapterIdx}-${page.pageIdx}")
                    page.downloadRetryTime++
                    pageChannel.send(page)
                    requeued = true
                }
            }
        } finally {
            // Runs on success and on failure alike, but not while the page is queued for retry.
            if(currentPage == page && !requeued) {
                showFinishedNotification()
            }
        }
    }
}

private suspend fun DownloadPageService.fetchPage(page: PagePo) {
    val client: PageDao = clientLazy.value
    // The name is built only from manga, chapter and page indices, not from the URL, so every
    // attempt for a page reads and writes the same file.
    val saveFileName = HashCombiner.hash("page_${page.mangaId}_${page.chapterIdx}_${page.pageIdx}")
    val downloadDir = File(cacheDir, "downloaded")
    if(!downloadDir.exists()) downloadDir.mkdir()
    val pageFile = File(downloadDir, saveFileName)
    check(!pageFile.exists() || pageFile.canWrite()) { "Can't write to file: ${pageFile.absolutePath}" }
    // Resume 10 KiB before the end of an existing partial file
    val pageFileLength = if(pageFile.exists()) {
        // A 25000-byte file resumes at 14760 (25000 - 10240), which rewrites the last 10 KiB. A
        // file of 10240 bytes or less starts again from 0.
        if(pageFile.length() > 10 * 1024) pageFile.length() - 10 * 1024 else 0L
    } else 0L
    System.out.println("[计算文件大小]startFileLength:$pageFileLength" +
            " -> ${page.mangaId}-${page.chapterIdx}-${page.pageIdx}")
    // The call is blocking; downloadLoop moves it onto Dispatchers.IO.
    val coilResponse = coilClientLazy.value.newCall(Request.Builder()
        .url(page.pageUrl)
        .header("Range", "bytes=%d-".format(pageFileLength))
        .build()
    ).execute()
    // Total size from Content-Range, else the Content-Length header
    val contentMaxLength = (coilResponse.header("Content-Range", "0-0")
        ?.split("/")
        ?.getOrNull(1)
        ?.toLongOrNull()
        ?.takeIf { it > 0 }
        ?: coilResponse.headersContentLength())
    System.out.println("[请求成功]maxLength:$contentMaxLength " +
            "contentLength:${coilResponse.headersContentLength()}" +
            " -> ${page.mangaId}-${page.chapterIdx}-${page.pageIdx}")
    // Throwing here sends the page into the retry handling in downloadPages.
    check(coilResponse.isSuccessful) { coilResponse.close(); "Request failed" }
    // Mode "rwd" writes content straight through to storage. Writing after a seek overwrites the
    // tail and does not truncate the file first.
    RandomAccessFile(pageFile, "rwd").use {
        it.seek(pageFileLength)
        val buffer = ByteArray(2048)
        coilResponse.body?.byteStream()?.use { input ->
            var len: Int
            while(input.read(buffer).also { len = it } != -1) {
                it.write(buffer, 0, len)
            }
        }
    }
    // Length is the only completeness check. Byte content is not verified.
    val success = contentMaxLength == pageFile.length()
    System.out.println("[下载结束]pageFile:${pageFile.length()}: $success" +
            " -> ${page.mangaId}-${page.chapterIdx}-${page.pageIdx}")
    if(success) {
        // Runs in a Room transaction, passing the file URI, final length and page id to
        // PageFileUpdateCallable.
        CoroutinesRoom.execute(client.database, true, PageFileUpdateCallable(client, Uri.fromFile(pageFile).toString(), pageFile.length(), page.id!!))
        this.client.updatePageFile(page.id!!, "FINISHED")
    } else {
        // A mismatched file is deleted, so the next attempt starts from byte 0.
        pageFile.delete()
        client.updatePageFile(page.id!!, "ERROR")
    }
}
