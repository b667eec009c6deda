/*
 * Gives access to the favourite records in the database and to the comic API. A single DAO is
 * created on first use and shared by both methods. observeFavourite returns a Room flow of one
 * user's like flag for one comic. updateFavourite runs a LikeComicRequest on the IO dispatcher.
 */
package app.billing

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import com.britevo.comics.MainDatabase
import app.api.ComicApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.billing.FavouriteFlow as DataFlow
import app.page.db.FavouriteDao
import app.page.db.FavouriteQuery as FavouriteQueryCallable

class ComicLocalRepository(
    val database: MainDatabase,
    val comicApi: ComicApi
) {
    private val favouriteDao: Lazy<FavouriteDao> = lazy { FavouriteDao(database) }

    fun getFavouriteDao() : FavouriteDao {
        return favouriteDao.value
    }

    fun observeFavourite(mangaId: String, uid: String) : DataFlow {
        val dao = getFavouriteDao()
        // Bind order matters: index 1 is uid and index 2 is mangaId, matching the placeholder
        // order.
        val query = RoomSQLiteQuery.acquire("SELECT isLike FROM favourite_record WHERE uid = ? AND mangaId = ?", 2)
        query.bindString(1, uid)
        query.bindString(2, mangaId)
        val tables = arrayOf("favourite_record")
        // false means no transaction. The table list makes the flow run the query again whenever
        // favourite_record changes.
        return CoroutinesRoom.createFlow(dao.db, false, tables, FavouriteQueryCallable(dao, query, 1)) as DataFlow
    }

    suspend fun updateFavourite(mangaId: String, uid: String) {
        withContext(Dispatchers.IO) {
            LikeComicRequest(this@ComicLocalRepository, uid, mangaId).run()
        }
    }
}
