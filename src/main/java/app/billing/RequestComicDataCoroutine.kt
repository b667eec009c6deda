/*
 * Loads comic details behind a five-minute local cache. It reads the comic row from Room and
 * returns it at once if it is fresh. A stale row is refreshed through RequestComicDataCall; with
 * no row at all, the flagged detail call is used. From a fetched reply, the similar comics are
 * mapped to ComicsPo, stored in similarCache and passed to the callback. The manga part is merged
 * into a row that is saved and returned. A failed fetch returns the stale row or null, and the
 * callback is not called.
 */
package app.billing

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import com.google.gson.reflect.TypeToken
import com.mellato.comics.common.model.comics.MDetail
import com.britevo.comics.model.po.ComicsPo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import app.core.DatabaseCallable
import com.squareup.moshi.Moshi
import app.page.db.ComicsQuery as ComicQueryCallable
import app.util.AppLog as ErrorLogger
import retrofit2.Call

suspend fun ComicRepository.requestComicData(mangaId: String, callback: ((data: List<ComicsPo>) -> Unit)? = null) : ComicsPo? = coroutineScope {
    var comics : MDetail? = null
    val dao = comicDao
    val query = RoomSQLiteQuery.acquire("SELECT * FROM comic WHERE mangaId = ?", 1)
    query.bindString(1, mangaId)
    // false means the read runs outside a transaction. The result is the single matching row or
    // null.
    val local = CoroutinesRoom.execute(dao.db, false, CancellationSignal(), ComicQueryCallable(dao, query, 0)) as ComicsPo?

    if (local != null && System.currentTimeMillis() - local.updateTime <= 5 * 60 * 1000) {
        // Hits the list saved by an earlier fetch for this id, or an empty list if the map has
        // none.
        callback?.invoke(similarCache[mangaId] ?: emptyList())
        return@coroutineScope local
    }
    else if (local != null) {
        val remote = async {
            RequestComicDataCall(this@requestComicData, comicId = mangaId).execute() as MDetail?
        }
        comics = remote.await()
    }
    else {

        // This branch runs only when no row exists for mangaId.
        val call = comicApi.buildDetailCallFlagged(mangaId)
        comics = executeOrNull(call)
    }

    // Falls back to the cached entry (or null when nothing was cached)
    if (comics == null) {
        return@coroutineScope local
    }
    val resp : MDetail = comics
    val resp_data = resp.manga
    val result = run {
        // A null similar list is stored and reported as an empty list.
        val tmp = resp.similar?.map {
            ComicsPo(
                mangaId = it.mangaId,
                name = it.name,
                cover = it.cover,
                author = it.author,
                authorId = it.authorId,
                avatar = it.avatar,
                description = it.description,
                sketch = it.sketch,
                category = it.category,
                vipBook = it.vipBook
            )
        }
        similarCache[mangaId] = tmp ?: emptyList()
        callback?.invoke(tmp ?: emptyList())
        // copy keeps createTime and every field not listed from the cached row; only updateTime
        // moves to now.
        if (local != null) {
            local.copy(
                mangaId = resp_data.mangaId,
                name = resp_data.name,
                cover = resp_data.cover,
                author = resp_data.author,
                authorId = resp_data.authorId,
                avatar = resp_data.avatar,
                description = resp_data.description,
                sketch = resp_data.sketch,
                category = resp_data.category,
                vipBook = resp_data.vipBook,
                updateTime = System.currentTimeMillis())
        }
        else {
            // A first-time row gets the same value for createTime and updateTime.
            val now = System.currentTimeMillis()
            ComicsPo(
                mangaId = resp_data.mangaId,
                name = resp_data.name,
                cover = resp_data.cover,
                author = resp_data.author,
                authorId = resp_data.authorId,
                avatar = resp_data.avatar,
                description = resp_data.description,
                sketch = resp_data.sketch,
                category = resp_data.category,
                vipBook = resp_data.vipBook,
                updateTime = now,
                createTime = now)
        }
    }
    val writeDao = comicDao
    // Saved in a transaction before returning, so another call within five minutes is served from
    // the cache.
    CoroutinesRoom.execute(writeDao.db, true, DatabaseCallable(8, writeDao, result))
    result
}

// Runs the call off the main thread; on a missing body the error body is parsed as the same type
private suspend inline fun <reified T> executeOrNull(call: Call<T>): T? {
    val response = runCatching {
        withContext(Dispatchers.IO) { call.execute() }
    }.getOrNull()
    // A non-null body is returned directly; the code below only handles replies without one.
    response?.body()?.let { return it }
    val parser = (com.facebook.appevents.i.h() as Moshi).adapter<T>(object : TypeToken<T>() {}.type)
    val errorBody = response?.errorBody() ?: return null
    // Bad or mismatched JSON in the error body is logged and yields null.
    val parsed = runCatching { parser.fromJson(errorBody.source()) }
        .onFailure { ErrorLogger.log("[API ERROR] $call: ${it.message}", it) }
        .getOrNull()
    return parsed as T?
}
