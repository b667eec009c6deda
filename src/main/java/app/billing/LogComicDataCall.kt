/*
 * Records one event for a comic and, when logging is enabled, prints whether a decodable reply
 * came back. The request executes on the IO dispatcher, and any thrown exception becomes a null
 * response. A reply without a body falls back to decoding its error body. That adapter is built
 * from the call's own type parameter, so it always matches the declared response type.
 */
package app.billing

import com.google.gson.reflect.TypeToken
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.britevo.comics.model.dto.LogComicDataModel
import util.ActivityTracker
import app.util.AppLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Call

class LogComicDataCall(private val comicId: String, private val eventType: String, private val repository: ComicRepository) {
    suspend fun call() {
        val call = repository.api.logComicData(LogComicDataModel(comicId, eventType))
        val response = runCatching {
            withContext(Dispatchers.IO) { call.execute() }
        }.getOrNull()
        // Without a body, the error body is parsed as the same response type.
        val res = response?.body()
            ?: (com.facebook.appevents.i.h() as Moshi).errorAdapter(call).let adaptEmit@{ adapt ->
                val err = response?.errorBody() ?: return@adaptEmit null
                runCatching {
                    adapt.fromJson(err.source())
                }.onFailure {
                    AppLog.error("[API ERROR] $call: ${it.message}", it)
                }.getOrNull()
            }
        // res is null when the request threw, had no error body, or failed to decode, so the log
        // shows false in each of those cases.
        if (ActivityTracker.isLoggingEnabled()) {
            AppLog.debug("[ComicData]: $eventType $comicId done: ${res != null}")
        }
    }
}

// Adapter typed after the call's response type.
private inline fun <reified T> Moshi.errorAdapter(call: Call<T>): JsonAdapter<T> =
    adapter(object : TypeToken<T>() {}.type)
