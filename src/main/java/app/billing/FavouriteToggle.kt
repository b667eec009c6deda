/*
 * Sets the like flag on the local favourite record for one manga and comic, and creates that
 * record when none exists. Meanwhile, the server-side like runs in a separate coroutine launched
 * on the caller's scope.
 */
package app.billing

import androidx.room.CoroutinesRoom

import com.britevo.comics.model.po.FavouriteRecord
import app.billing.ComicLocalRepository as FavoritesRepository

import app.core.DatabaseCallable as DaoCallable

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Marks a comic as favourite locally and sends the like to the server. */
internal class FavouriteToggle(
    private val repository: FavoritesRepository,
    private val mangaId: String,
    private val comicId: String,
) {
    suspend fun run(scope: CoroutineScope) {
        val now = System.currentTimeMillis()
        // The call is launched rather than awaited, so the local read and write below do not wait
        // for the network request.
        scope.launch {
            LikeComicRequest(repository, comicId, mangaId).run()
        }
        val favouriteDao = repository.getFavouriteDao()
        val current = favouriteDao.getRecord(mangaId, comicId)
        // A new record gets createTime and updateTime both set to now, while an existing record
        // keeps its stored createTime.
        val record = current ?: FavouriteRecord(
            mangaId = mangaId,
            uid = comicId,
            createTime = now,
            updateTime = now
        )
        val writeDao = repository.getFavouriteDao()
        // updateTime is read again, so for a new record it can be a little later than createTime.
        val updated = record.copy(isLike = true, updateTime = System.currentTimeMillis())
        // The changed record is written inside a transaction through the callable.
        CoroutinesRoom.execute(writeDao.db, true, DaoCallable(10, writeDao, updated))
    }
}
