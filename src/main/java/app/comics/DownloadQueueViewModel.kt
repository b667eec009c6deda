/*
 * Holds the download queue's UI state and keeps it in step with the page table. On construction it
 * builds a Room flow over a query for the ids of manga that have pages in any status other than
 * not downloaded or finished. Room re-runs the query whenever the page table changes. Each result
 * goes to DownloadingMangaCollector inside viewModelScope, so collection stops when the view model
 * is cleared. loadChapters starts a coroutine in the same scope that runs LoadComicChaptersLambda
 * for one manga.
 */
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

class DownloadQueueViewModel(
    val comicRepo: ComicRepository,
    val downloadRepo: DatabaseHolder,
) : ViewModel() {
    /**
     * Created on first access; with default settings it has no replay, so events emitted while
     * nothing collects are not kept.
     */
    val pendingFlow by lazy { MutableSharedFlow<app.dialog.HostEvent>() }

    /**
     * Starts from a DownloadState with two nulls and an empty list until something updates it.
     */
    val statusFlow by lazy { ValueStateFlow(DownloadState(null, null, emptyList())) }

    var loading by mutableStateOf(false)
    /**
     * Compose snapshot list, so composables that read it recompose when it changes.
     */
    val queue = mutableStateListOf<DownloadState>()
    val expanded = mutableStateOf(false)

    init {
        val dao = downloadRepo.pageDao.value
        // Ids of the manga that still have pages waiting or being downloaded
        val query = RoomSQLiteQuery.acquire(
            argumentCount = 0,
            query = "\n        SELECT mangaId FROM page p\n        WHERE p.downloadStatus NOT IN ('NOT_DOWNLOAD', 'FINISHED')\n        GROUP BY mangaId\n    "
        )
        // Naming "page" here is what makes Room re-run the query after changes to that table.
        val tables = arrayOf("page")
        CoroutinesRoom.createFlow(dao.database, false, tables, PageQueryCallable(dao, query, 3))
            .onEach(DownloadingMangaCollector(this, null))
            .launchIn(viewModelScope)
    }

    fun loadChapters(mangaId: String) {
        viewModelScope.launch { LoadComicChaptersLambda(this@DownloadQueueViewModel, mangaId)() }
    }
}
