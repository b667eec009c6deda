/*
 * Returns the chapters stored for one manga, reading the local chapter table first and calling the
 * server only when that table is empty or its newest row is older than five minutes. A fetched
 * chapter list comes from the response body, or is parsed from the error body when the body is
 * missing. It is passed to syncChapters, whose result is returned, and then to savePagesCoroutine,
 * both on the IO dispatcher and in that order. When no reply can be read, the stored rows are
 * returned instead.
 */
package app.billing

import android.os.CancellationSignal

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery

import com.google.gson.reflect.TypeToken
import com.mellato.comics.common.model.comics.MChapters
import com.britevo.comics.model.po.ChapterPo

import app.core.DatabaseCallable as DaoCallable
import app.util.AppLog
import app.billing.chapterSyncCoroutine as syncChapters

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Chapter-list fetch with caching and refresh. */
internal class ChaptersRequest(
    private val repository: ComicRepository,
    private val mangaId: String,
) {
    suspend fun run(): List<ChapterPo> {
        System.currentTimeMillis()
        val chapterDao = repository.chapterDao
        // The query has one bind argument, which is filled with mangaId on the next line before
        // the query runs.
        val query = RoomSQLiteQuery.acquire("SELECT * FROM chapter WHERE mangaId = ?", 1)
        query.bindString(1, mangaId)
        // The query runs through Room's coroutine helper outside a transaction, and the cast
        // expects the callable to return chapter rows.
        @Suppress("UNCHECKED_CAST")
        val saved = CoroutinesRoom.execute(
            chapterDao.db,
            false,
            CancellationSignal(),
            DaoCallable(7, chapterDao, query)
        ) as List<ChapterPo>

        return if (saved.isNotEmpty()) {
            // The newest updateTime among the saved rows decides freshness. Rows updated 200000 ms
            // ago pass the 300000 ms check, while rows updated 400000 ms ago cause a refresh.
            val lastUpdate = saved.maxOf { it.updateTime }
            // Saved chapters younger than five minutes are used as they are.
            if (System.currentTimeMillis() - lastUpdate <= 300000L) {
                saved
            } else {
                val call = buildDetailCall(repository.comicApi, mangaId)
                // execute blocks, so it runs on the IO dispatcher. runCatching turns a network
                // exception into a null response, which leaves result null.
                val response = runCatching {
                    withContext(Dispatchers.IO) { call.execute() }
                }.getOrNull()
                var result: MChapters? = response?.body()
                if (result == null) {
                    // A failed request may still carry the payload in its error body.
                    val adapter = com.facebook.appevents.i.h()
                        .adapter<Any?>(object : TypeToken<MChapters>() {}.type)
                    val errorBody = response?.errorBody()
                    if (errorBody != null) {
                        // A parse failure is logged and leaves result null.
                        result = runCatching { adapter.fromJson(errorBody.source()) }
                            .onFailure { e -> AppLog.e("[API ERROR] $call: ${e.message}", e) }
                            .getOrNull() as MChapters?
                    }
                }
                // When neither body gives a result, the older saved list is returned unchanged.
                val detail = result ?: return saved
                val chaps = withContext(Dispatchers.IO) {
                    syncChapters(repository, mangaId, detail.chapters)
                }
                // Pages are stored after the chapters are synced, but the returned value is still
                // the synced chapter list.
                withContext(Dispatchers.IO) {
                    savePagesCoroutine(detail.chapters, repository, mangaId)
                }
                chaps
            }
        } else {
            // With no stored chapters, the server is always called, using the same body and
            // error-body handling as the refresh path.
            val call = buildDetailCall(repository.comicApi, mangaId)
            val response = runCatching {
                withContext(Dispatchers.IO) { call.execute() }
            }.getOrNull()
            var result: MChapters? = response?.body()
            if (result == null) {
                // A failed request may still carry the payload in its error body.
                val adapter = com.facebook.appevents.i.h()
                    .adapter<Any?>(object : TypeToken<MChapters>() {}.type)
                val errorBody = response?.errorBody()
                if (errorBody != null) {
                    result = runCatching { adapter.fromJson(errorBody.source()) }
                        .onFailure { e -> AppLog.e("[API ERROR] $call: ${e.message}", e) }
                        .getOrNull() as MChapters?
                }
            }
            // saved is empty here, so a failed fetch returns an empty list.
            val detail = result ?: return saved
            val chaps = withContext(Dispatchers.IO) {
                syncChapters(repository, mangaId, detail.chapters)
            }
            withContext(Dispatchers.IO) {
                savePagesCoroutine(detail.chapters, repository, mangaId)
            }
            chaps
        }

    }
}
