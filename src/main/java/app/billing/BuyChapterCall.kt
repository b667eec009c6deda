/*
 * Sends a chapter purchase request on the IO dispatcher and returns whatever the server sent back,
 * decoding the error body with the error type's token when there is no success body. Exceptions
 * thrown by the request are swallowed, so a network failure and an unreadable error body both
 * reach the caller as null.
 */
package app.billing

import app.dispatch.HashCombiner
import com.facebook.appevents.i
import com.britevo.comics.model.dto.BuyChapterReqModel
import com.britevo.comics.repository.ComicRepositoryBuyChapterToken as ComicRepositoryBuyChapterErrorType
import com.squareup.moshi.Moshi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.util.AppLog

// Buys a chapter; returns the response body, or the parsed error body when there is none.
class BuyChapterCall(
    private val comicId: String,
    private val chapterId: String,
    private val token: String,
    private val price: Int,
    private val service: ComicRepository
) {
    suspend fun execute(): Any? {
        // Without a hash the request is never built or sent, and the caller gets null.
        val hash = HashCombiner.extractToken(Unit) ?: return null
        val model = BuyChapterReqModel(comicId, hash, chapterId, token, price)
        val call = service.comicApi.buyChapter(model)

        val response = runCatching { withContext(Dispatchers.IO) { call.execute() } }.getOrNull()
        return response?.body()
            ?: run {
                val adapter = (i.h() as Moshi).adapter<Any?>(ComicRepositoryBuyChapterErrorType().type)
                response?.errorBody()?.let { body ->
                    runCatching { adapter.fromJson(body.source()) }
                        .getOrElse { AppLog.e("[API ERROR] $call: ${it.message}", it); null }
                }
            }
    }
}
