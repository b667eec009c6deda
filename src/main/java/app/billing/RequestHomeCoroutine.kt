/*
 * Requests the home model from the comic API with the configured mode and client id, running the
 * blocking call on the IO dispatcher. If there is no body, it decodes the error body with Moshi
 * instead. A thrown exception ends in null, and so does a failed parse, which is also logged.
 */
package app.billing

import com.squareup.moshi.Moshi
import com.mellato.comics.common.model.home.MHome as HomeRespModel

import config.AppConfig

import java.lang.reflect.Type

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import util.ClientInfo
import app.util.AppLog as Logger

class RequestHomeCoroutine(
    private val repository: ComicApiHolder
) {
    suspend operator fun invoke(): HomeRespModel? {
        val mode = AppConfig.mode.value as String? ?: "A"
        // If ClientInfo.id() fails, the request goes out with a null client id instead of being
        // aborted.
        val clientId = runCatching { ClientInfo.id() }.getOrNull()
        val call = repository.comicApi.getHome(mode, clientId)
        val response = runCatching {
            withContext(Dispatchers.IO) { call.execute() }
        }.getOrNull()
        // 沒有 body 時嘗試解析 error body
        return response?.body() ?: run {
            val type: Type = HomeRespModel::class.java
            val adapter = (com.facebook.appevents.i.h() as Moshi).adapter<HomeRespModel>(type)
            response?.errorBody()?.let { errorBody ->
                runCatching { adapter.fromJson(errorBody.source()) }
                    .onFailure { e -> Logger.error("[API ERROR] ${call.toString()}: ${e.message}", e) }
                    .getOrNull()
            }
        }
    }
}
