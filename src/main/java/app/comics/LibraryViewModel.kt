/*
 * Exposes Room-backed library data as Compose state collected in viewModelScope, so every
 * collection stops when the view model is cleared. Favourites, downloads and last episodes re-run
 * their queries whenever their named table changes. Favourites, read history and downloads pass
 * each raw result through the repository with mapLatest, so a newer change cancels a mapping that
 * has not finished. Each state starts empty until its first emission.
 */
package app.comics

import actions.ComposeHelpers
import androidx.compose.runtime.MutableState
import com.britevo.comics.model.po.ComicsPo
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.boot.ChannelStore
import app.page.db.FavouriteQuery
import app.page.db.RecordQuery
import app.billing.ComicRepository
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import java.util.concurrent.Callable

class LibraryViewModel(val comicsRepo : ComicRepository) : ViewModel() {

    val favourites: MutableState<List<ComicsPo>>
    val readHistory: MutableState<List<ComicsPo>>
    val downloads: MutableState<List<ComicsPo>>

    /** The latest episode (chapterIdx) the chapter table holds of each comic, by mangaId. */
    val lastEpisodes: MutableState<Map<String, Int>>

    init {
        val favouriteDao = comicsRepo.historyDao.value
        val favouriteQuery = RoomSQLiteQuery.acquire("SELECT * FROM favourite_record", 0)
        val favouriteFlow = CoroutinesRoom.createFlow(favouriteDao.db, false, arrayOf("favourite_record"), FavouriteQuery(favouriteDao, favouriteQuery, 2))
        this.favourites = ComposeHelpers.collectAsStateIn(favouriteFlow.mapLatest { comicsRepo.favouriteFlow(it) }, viewModelScope, emptyList())
        this.readHistory = ComposeHelpers.collectAsStateIn(comicsRepo.readHistoryDao().getAllReadMangaIds().mapLatest { comicsRepo.readFlow(it) }, viewModelScope, emptyList())
        val downloadDao = comicsRepo.purchaseDao.value
        // GROUP BY mangaId gives one download row per comic, however many download records that
        // comic has.
        val downloadQuery = RoomSQLiteQuery.acquire("SELECT * FROM download_record GROUP BY mangaId;", 0)
        val downloadFlow = CoroutinesRoom.createFlow(downloadDao.db, false, arrayOf("download_record"), RecordQuery(downloadDao, downloadQuery, 0))
        this.downloads = ComposeHelpers.collectAsStateIn(downloadFlow.mapLatest { comicsRepo.downloadFlow(it) }, viewModelScope, emptyList())
        val chapterDb = comicsRepo.chapterDao.db
        val lastEpisodeQuery = RoomSQLiteQuery.acquire("SELECT mangaId, MAX(chapterIdx) FROM chapter GROUP BY mangaId", 0)
        val lastEpisodeFlow = CoroutinesRoom.createFlow(chapterDb, false, arrayOf("chapter"), Callable {
            // Column 0 is mangaId and column 1 its MAX(chapterIdx), and use closes the cursor once
            // the map is built.
            chapterDb.query(lastEpisodeQuery).use { cursor -> buildMap { while (cursor.moveToNext()) put(cursor.getString(0), cursor.getInt(1)) } }
        })
        this.lastEpisodes = ComposeHelpers.collectAsStateIn(lastEpisodeFlow, viewModelScope, emptyMap())
        val data = ChannelStore.defaultChannel
        // Events from the default channel go to CollectEventCoroutine for as long as
        // viewModelScope lives.
        data.onEach(CollectEventCoroutine(this, null) as suspend (Any) -> Unit).launchIn(viewModelScope)
    }
}
