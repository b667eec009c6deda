package app.page.db

import android.os.CancellationSignal

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery

import app.core.DatabaseCallable

import com.britevo.comics.MainDatabase_Impl
import com.britevo.comics.model.po.ChapterPo

/** Room DAO of the chapter table. */
class ChapterDao(@JvmField val database: MainDatabase_Impl) {
    @JvmField
    val chapterInserter = EntityInserter(database, 0)

    val db: MainDatabase_Impl get() = database

    @Suppress("UNCHECKED_CAST")
    suspend fun getChaptersByMangaIdStatic(mangaId: String): List<ChapterPo> {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM chapter WHERE mangaId = ?", 1)
        query.bindString(1, mangaId)
        return CoroutinesRoom.execute(database, false, CancellationSignal(), DatabaseCallable(7, this, query)) as List<ChapterPo>
    }

    suspend fun insertStaticChapters(chapters: List<ChapterPo>) {
        CoroutinesRoom.execute(database, true, DatabaseCallable(6, this, ArrayList(chapters)))
    }
}
