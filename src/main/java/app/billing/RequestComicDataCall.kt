/*
 * Fetches a comic's detail on the IO dispatcher and returns the success body, or else the error
 * body decoded with this request's error type token. A thrown request or a missing error body
 * yields null, and a failed decode is logged before yielding null.
 */
package app.billing

import app.ui.library.LibraryScreens
import com.facebook.appevents.i
import app.billing.ComicRepositoryRequestComicDataErrorType
import com.squareup.moshi.Moshi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.util.AppLog

class RequestComicDataCall(
    private val service: ComicRepository,
    private val comicId: String
) {
    suspend fun execute(): Any? {
        val call = service.comicApi.buildDetailCallFlagged(comicId)
        val response = runCatching { withContext(Dispatchers.IO) { call.execute() } }.getOrNull()
        return response?.body()
            ?: run {
                val adapter = (i.h() as Moshi).adapter<Any?>(ComicRepositoryRequestComicDataErrorType().type)
                response?.errorBody()?.let { body ->
                    runCatching { adapter.fromJson(body.source()) }
                        .getOrElse { AppLog.e("[API ERROR] $call: ${it.message}", it); null }
                }
            }
    }
}
