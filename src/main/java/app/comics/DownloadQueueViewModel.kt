package app.comics

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.billing.ComicRepository
import app.billing.DatabaseHolder
import app.page.db.PageQueryCallable
import kotlinx.coroutines.flow.MutableSharedFlow
import app.userdata.ValueStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.CancellationSignal
import app.billing.getPages
import app.billing.updatePages
import com.britevo.comics.model.po.PagePo
import com.britevo.comics.model.po.utils.DownloadStatus
import com.britevo.comics.services.DownloadPageService
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import org.koin.core.context.GlobalContext

class DownloadQueueViewModel(
    val comicRepo: ComicRepository,
    val downloadRepo: DatabaseHolder,
) : ViewModel() {
    val pendingFlow by lazy { MutableSharedFlow<app.dialog.HostEvent>() }

    val statusFlow by lazy { ValueStateFlow(DownloadState(null, null, emptyList())) }

    var loading by mutableStateOf(false)
    val queue = mutableStateListOf<DownloadState>()
    val expanded = mutableStateOf(false)

    /**
     * Room re-runs the query whenever a listed table changes. Collection is tied to
     * viewModelScope, so it stops when the view model is cleared.
     */
    init {
        val dao = downloadRepo.pageDao.value
        // Ids of the manga that still have pages waiting or being downloaded
        val query = RoomSQLiteQuery.acquire(
            argumentCount = 0,
            query = "\n        SELECT mangaId FROM page p\n        WHERE p.downloadStatus NOT IN ('NOT_DOWNLOAD', 'FINISHED')\n        GROUP BY mangaId\n    "
        )
        // Only changes to these tables trigger a re-run. A query that reads another table needs
        // that table added here.
        val tables = arrayOf("page")
        CoroutinesRoom.createFlow(dao.database, false, tables, PageQueryCallable(dao, query, 3))
            .onEach(DownloadingMangaCollector(this, null))
            .launchIn(viewModelScope)
    }

    fun loadChapters(mangaId: String) {
        statusMangaId.value = mangaId
        viewModelScope.launch { LoadComicChaptersLambda(this@DownloadQueueViewModel, mangaId)() }
    }

    /** The manga whose chapters loadChapters loaded; chapterStatus follows its pages. */
    private val statusMangaId = MutableStateFlow<String?>(null)

    /**
     * Download state of each chapter of that manga by chapterIdx, worked out from its queued pages
     * (Room re-runs the query when the page table changes); chapters without queued pages are
     * absent.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val chapterStatus: StateFlow<Map<Int, ChapterDownloadState>> by lazy {
        statusMangaId.filterNotNull().flatMapLatest { mangaId ->
            val dao = downloadRepo.pageDao.value
            val query = RoomSQLiteQuery.acquire("SELECT * FROM page p WHERE p.mangaId = ? AND p.downloadStatus != 'NOT_DOWNLOAD'", 1)
            query.bindString(1, mangaId)
            CoroutinesRoom.createFlow(dao.database, false, arrayOf("page"), PageQueryCallable(dao, query, 0))
        }.map { pages ->
            @Suppress("UNCHECKED_CAST")
            (pages as List<PagePo>).groupBy { it.chapterIdx }.mapValues { chapterStateOf(it.value) }
        }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyMap())
    }

    /** Deletes the downloaded files of these chapters and marks their pages as not downloaded. */
    fun onDeleteChapters(mangaId: String, context: Context, chapters: List<Int>) {
        viewModelScope.launch(Dispatchers.IO) {
            val dao = downloadRepo.pageDao.value
            chapters.forEach { chapterIdx ->
                val pages = dao.getPages(mangaId, chapterIdx)
                // Only files inside the app's own cache (where pages are downloaded) are removed.
                pages.mapNotNull { page -> page.localUrl?.let { Uri.parse(it).path } }
                    .map { File(it) }
                    .filter { it.startsWith(context.cacheDir) }
                    .forEach { it.delete() }
                dao.updatePages(pages.map { it.copy(localUrl = null, fileLength = -1L, downloadStatus = DownloadStatus.NOT_DOWNLOAD) })
            }
        }
    }

    /**
     * Cancels the manga's unfinished downloads: the download service pauses the manga and its
     * waiting pages go back to not downloaded; finished pages are kept.
     */
    fun onCancelProbability(mangaId: String, context: Context) {
        viewModelScope.launch {
            val dao = downloadRepo.pageDao.value
            val query = RoomSQLiteQuery.acquire("SELECT * FROM page WHERE mangaId = ? AND downloadStatus NOT IN ('NOT_DOWNLOAD', 'FINISHED')", 1)
            query.bindString(1, mangaId)
            @Suppress("UNCHECKED_CAST")
            val pages = CoroutinesRoom.execute(dao.database, false, CancellationSignal(), PageQueryCallable(dao, query, 0)) as List<PagePo>
            if (pages.isEmpty()) return@launch
            context.startService(Intent(context, DownloadPageService::class.java).setAction("ACTION_PAUSE").putExtra("mangaId", mangaId))
            dao.updatePages(pages.map { it.copy(downloadStatus = DownloadStatus.NOT_DOWNLOAD) })
        }
    }

    /**
     * Downloads the selected chapters the reader may open: purchased or free ones, and those of a
     * VIP book for a VIP reader. The selection is emptied once the download has started.
     */
    suspend fun triggerDownloadFlow(mangaId: String, selection: MutableList<Int>, isPlus: Boolean) {
        val state = statusFlow.value as DownloadState
        val vipBook = state.comicData?.vipBook == true
        val chapters = state.chaptersData.orEmpty()
            .filter { it.chapterIdx in selection }
            .filter { it.chapterIdx in state.purchasedList || (it.chapterType != "advt" && it.chapterType != "paid") || (vipBook && isPlus) }
            .map { it.chapterIdx }
        DownloadStartJob(chapters.toIntArray(), this, mangaId, GlobalContext.get().get<Application>()).run()
        if (chapters.isNotEmpty()) loading = true
        selection.clear()
    }

    /** A chapter's state from its queued pages, as the chapter grid shows it. */
    private fun chapterStateOf(pages: List<PagePo>): ChapterDownloadState = when {
        pages.all { it.downloadStatus == DownloadStatus.FINISHED } -> ChapterDownloadState.CompletedState
        pages.all { it.downloadStatus == DownloadStatus.WAIT_DOWNLOAD } -> ChapterDownloadState.WaitingState
        pages.any { it.downloadStatus == DownloadStatus.DOWNLOADING } -> {
            val progress = pages.count { it.downloadStatus == DownloadStatus.FINISHED } * 100 / pages.size
            if (progress > 0) ChapterDownloadState.Downloading(progress) else ChapterDownloadState.WaitingState
        }
        else -> ChapterDownloadState.PausedState
    }
}
