/*
 * Fetches an author's data from the comic API, running the blocking call on the IO dispatcher. If
 * there is no body, it decodes the error body into the same model instead. Any exception thrown
 * while executing the call ends in null, and so does a failed error-body parse, which is also
 * logged.
 */
package app.billing

import com.squareup.moshi.Moshi
import app.billing.AuthorRespModel

import config.AppConfig

import java.lang.reflect.Type

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import util.ClientInfo
import app.util.AppLog as Logger

class RequestAuthorDataCoroutine(
    private val repository: ComicRepository,
    private val authorId: String
) {
    suspend operator fun invoke(): AuthorRespModel? {
        // A null mode falls back to "A"; a non-null value that is not a String throws here.
        val mode = AppConfig.mode.value as String? ?: "A"
        val clientId = runCatching { ClientInfo.id() }.getOrNull()
        val call = repository.comicApi.getAuthorData(authorId, null, mode, clientId)
        val response = runCatching {
            withContext(Dispatchers.IO) { call.execute() }
        }.getOrNull()
        // 沒有 body 時嘗試解析 error body
        return response?.body() ?: run {
            val type: Type = object : com.google.gson.reflect.TypeToken<AuthorRespModel>() {}.type
            val adapter = (com.facebook.appevents.i.h() as Moshi).adapter<AuthorRespModel>(type)
            response?.errorBody()?.let { errorBody ->
                runCatching { adapter.fromJson(errorBody.source()) }
                    .onFailure { e -> Logger.error("[API ERROR] ${call.toString()}: ${e.message}", e) }
                    .getOrNull()
            }
        }
    }
}
