/*
 * Sends a chapter-purchase request for the signed-in user through the repository's API and returns
 * the decoded response, or null. The private helper runs the Retrofit call on the IO dispatcher.
 * When no success body comes back, it tries to decode the error body with a Moshi adapter for the
 * same type.
 */
package app.billing

import com.google.firebase.auth.FirebaseAuth
import com.google.gson.reflect.TypeToken
import com.britevo.comics.model.dto.BuyAllChapterReqModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.squareup.moshi.Moshi
import app.util.AppLog as ErrorLogger
import retrofit2.Call

suspend fun ComicRepository.buyChapters(mangaId: String,  mangaName: String,  chapterIndices: List<Int>) : com.britevo.comics.model.dto.BuyChapterRespModel? {
    // A null uid stops the purchase before any request is built.
    val uid = FirebaseAuth.getInstance().d() ?: return null
    val reqData = BuyAllChapterReqModel(
        uid = uid,
        mangaId = mangaId,
        mangaName = mangaName,
        chapterIndices = chapterIndices
    )
    val call = comicApi.buyAllChapters(reqData)
    return executeOrNull(call)
}

// Runs the call off the main thread; on a missing body the error body is parsed as the same type
private suspend inline fun <reified T> executeOrNull(call: Call<T>): T? {
    // runCatching turns a thrown network error into a null response, so the caller gets null
    // instead of an exception.
    val response = runCatching {
        withContext(Dispatchers.IO) { call.execute() }
    }.getOrNull()
    // Only a response without a body, such as a non-2xx reply, gets past this point.
    response?.body()?.let { return it }
    val parser = (com.facebook.appevents.i.h() as Moshi).adapter<T>(object : TypeToken<T>() {}.type)
    val errorBody = response?.errorBody() ?: return null
    // A parse failure is logged with the call and ends as null.
    val parsed = runCatching { parser.fromJson(errorBody.source()) }
        .onFailure { ErrorLogger.log("[API ERROR] $call: ${it.message}", it) }
        .getOrNull()
    return parsed as T?
}
