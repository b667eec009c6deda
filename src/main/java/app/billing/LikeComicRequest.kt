/*
 * Sends one add-favourite request for a comic to the server and only logs the outcome, returning
 * nothing to the caller.
 */
package app.billing

import com.google.gson.reflect.TypeToken
import com.britevo.comics.model.dto.BaseResp
import com.britevo.comics.model.dto.LogFavouriteComicModel
import app.billing.ComicLocalRepository as FavoritesRepository

import app.util.AppLog

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** One-shot server-side "like" call for a comic. */
internal class LikeComicRequest(
    private val repository: FavoritesRepository,
    private val comicId: String,
    private val logTag: String,
) {
    suspend fun run() {
        // The request model carries comicId, logTag and the fixed action "add". FavouriteToggle
        // passes its mangaId as logTag.
        val x = repository.comicApi.addFavoriteComic(LogFavouriteComicModel(comicId, logTag, "add"))
        val response = runCatching {
            // Network exceptions become a null response instead of propagating to the caller.
            withContext(Dispatchers.IO) { x.execute() }
        }.getOrNull()
        var result: Any? = response?.body()
        if (result == null) {
            // A failed request may still carry the payload in its error body.
            val adapter = com.facebook.appevents.i.h()
                .adapter<Any>(object : TypeToken<BaseResp<Any>>() {}.type)
            val errorBody = response?.errorBody()
            if (errorBody != null) {
                // A parse failure is logged and leaves result null.
                result = runCatching { adapter.fromJson(errorBody.source()) }
                    .onFailure { e -> AppLog.e("[API ERROR] $x: ${e.message}", e) }
                    .getOrNull()
            }
        }
        // The log shows the response body, the parsed error body, or null when neither could be
        // read.
        AppLog.d("[likeComic]${logTag} $result")
    }
}
