package app.billing

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.page.db.ComicDao
import app.page.db.PageDao
import app.page.db.PageQueryCallable
import app.page.db.PageUpdateCallable
import com.britevo.comics.model.po.ComicsPo
import com.britevo.comics.model.po.PagePo
import kotlinx.coroutines.flow.Flow

typealias ItemComparator<T> = SortComparator<T>

/** The pages of one chapter of a manga, as the DAO stores them. */
@Suppress("UNCHECKED_CAST")
suspend fun PageDao.getPages(mangaId: String, chapterIdx: Int): List<PagePo> {
    val query = RoomSQLiteQuery.acquire("SELECT * FROM page WHERE chapterIdx = ? AND mangaId = ?", 2)
    query.bindLong(1, chapterIdx.toLong())
    query.bindString(2, mangaId)
    return CoroutinesRoom.execute(database, false, CancellationSignal(), PageQueryCallable(this, query, 0)) as List<PagePo>
}

/** Inserts the pages through the DAO's insert adapter. */
suspend fun PageDao.updatePages(pages: List<PagePo>) {
    CoroutinesRoom.execute(database, true, PageUpdateCallable(this, ArrayList(pages), 1))
}

/** Observes the stored comics of the given manga ids, in the DAO's order. */
@Suppress("UNCHECKED_CAST")
fun ComicDao.getComicsByMangaIds(mangaIds: List<String>): Flow<List<ComicsPo>> = observeComics(mangaIds) as Flow<List<ComicsPo>>
