/*
 * Searches comics by keyword through the repository's comic API, sending the stored AB tag and an
 * optional token. The call runs on the IO dispatcher. The success body is returned; otherwise the
 * error body is decoded with Moshi, and failures are logged and mapped to null.
 */
package app.billing

import app.prefs.AppPrefs
import util.ActivityTracker
import app.util.AppLog
import com.squareup.moshi.Moshi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Searches for comics by keyword via the comic API.
 */
class SearchComicFetcher(
    private val repository: ComicRepository,
    private val keyword: String
) {
    suspend fun fetch(scope: CoroutineScope): Any? {
        val searchApi = repository.comicApi
        // A null stored AB value falls back to the tag "A".
        val abTag = AppPrefs.userABItem.value as String? ?: "A"
        // The token lookup is wrapped, so an exception there sends null instead of aborting the
        // search.
        val call = searchApi.searchComic(keyword, abTag, runCatching { ActivityTracker.currentToken() }.getOrNull())
        val response = runCatching { withContext(Dispatchers.IO) { call.execute() } }.getOrNull()
        response?.body()?.let { return it }

        // No success body: parse the error body instead
        val adapter = (com.facebook.appevents.i.h() as Moshi).adapter<Any>(com.britevo.comics.repository.ComicRepositorySearchComicToken().type)
        return response?.errorBody()?.let { body ->
            runCatching { adapter.fromJson(body.source()) }
                .onFailure { AppLog.error("[API ERROR] ${call.toString()}: ${it.message}", it) }
                .getOrNull()
        }
    }
}
