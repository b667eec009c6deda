/*
 * Removes a comic from favourites by sending a favourite log with the action "reduce" through the
 * add-favourite endpoint, and only logs the outcome. Nothing is returned and request failures are
 * not thrown, so callers get no sign of success.
 */
package app.billing

import com.facebook.appevents.i
import com.britevo.comics.model.dto.LogFavouriteComicModel
import com.britevo.comics.repository.FavoritesRepositoryUnlikeComicsToken as FavoritesRepositoryUnlikeComicsErrorType
import com.squareup.moshi.Moshi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.util.AppLog

class UnlikeComicsCall(
    private val comicId: String,
    private val favouriteId: String,
    private val repository: ComicLocalRepository
) {
    suspend fun execute() {
        val model = LogFavouriteComicModel(
            comicId,
            favouriteId,
            "reduce"
        )
        val call = repository.comicApi.addFavoriteComic(model)
        val response = runCatching { withContext(Dispatchers.IO) { call.execute() } }.getOrNull()
        val result: Any? = response?.body()
            ?: run {
                val adapter = (i.h() as Moshi).adapter<Any?>(FavoritesRepositoryUnlikeComicsErrorType().type)
                response?.errorBody()?.let { body ->
                    runCatching { adapter.fromJson(body.source()) }
                        .getOrElse { AppLog.e("[API ERROR] $call: ${it.message}", it); null }
                }
            }
        // The logged result is the success body, the decoded error body, or null when the request
        // threw, there was no error body, or decoding failed.
        AppLog.d("[unlikeComics]$favouriteId $result")
    }
}
