package app.page.db

import android.os.CancellationSignal

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery

import com.britevo.comics.MainDatabase
import com.britevo.comics.model.po.FavouriteRecord

/** Room DAO of the favourite_record table. */
class FavouriteDao(@JvmField val __db: MainDatabase) {
    @JvmField
    val insertAdapter = EntityInserter(__db, 2)

    @JvmField
    val database: MainDatabase = __db

    val db: MainDatabase get() = __db

    suspend fun findRecord(mangaId: String, uid: String): FavouriteRecord? {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM favourite_record WHERE mangaId = ? AND uid = ?", 2)
        query.bindString(1, mangaId)
        query.bindString(2, uid)
        return CoroutinesRoom.execute(__db, false, CancellationSignal(), FavouriteQuery(this, query, 0)) as FavouriteRecord?
    }

    suspend fun getRecord(mangaId: String, uid: String): FavouriteRecord? = findRecord(mangaId, uid)
}
