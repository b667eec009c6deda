/*
 * Marks a comic as not liked for a user. It launches an UnlikeComicsCall in parallel, then writes
 * the local record in a Room transaction. coroutineScope returns only after both the launched call
 * and the write finish.
 */
package app.billing

import androidx.room.CoroutinesRoom
import com.britevo.comics.model.po.FavouriteRecord
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import app.core.DatabaseCallable

suspend fun ComicLocalRepository.favouriteToggle(mangaId: String, uid: String) {
    coroutineScope {
        // One timestamp is used, so a new record gets equal createTime and updateTime.
        val time = System.currentTimeMillis()

        launch {
            app.billing.UnlikeComicsCall(uid, mangaId, this@favouriteToggle).execute()
        }

        val preValue = getFavouriteDao().findRecord(mangaId, uid) ?: FavouriteRecord(
            mangaId = mangaId,
            uid = uid,
            createTime = time,
            updateTime = time
        )
        val dao = getFavouriteDao()
        // isLike is written as false whatever the stored value was, and updateTime is replaced.
        val record = preValue.copy(
            isLike = false,
            updateTime = time
        )
        // true runs the write inside a transaction.
        CoroutinesRoom.execute(dao.db, true, DatabaseCallable(10, dao, record))
    }
}
