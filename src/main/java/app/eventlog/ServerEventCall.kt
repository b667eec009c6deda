/*
 * Posts one event through ConfigApi and reports whether the server answered with a body. A
 * successful response body, or an error body that parses as JSON, counts as delivered. A network
 * failure, an empty response or an error body that won't parse returns the event so it can be
 * retried.
 */
package app.eventlog

import app.util.AppLog
import app.api.ConfigApi
import com.google.gson.reflect.TypeToken
import com.britevo.comics.model.dto.EventModelV2
import com.squareup.moshi.Moshi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ServerEventCall(private val event: EventModelV2) {
    // Returns null when the event was delivered, or the event itself so it can be kept for later.
    suspend fun send(): EventModelV2? {

        val configApi = EventStore.apiLazy.value as ConfigApi
        val apiCall = configApi.logAllEvent(event)
        // execute() blocks, so it runs on IO; a thrown exception becomes null here, and the event
        // is then returned.
        val equipment = runCatching {
            withContext(Dispatchers.IO) {
                apiCall.execute()
            }
        }.getOrNull()

        var jsonResponse: Any? = equipment?.body()
        if (jsonResponse == null) {
            val adapter = (com.facebook.appevents.i.h() as Moshi)
                .adapter<Any>(object : TypeToken<Any>() {}.type)

            val bodyString = equipment?.errorBody()?.let { body ->
                runCatching {
                    adapter.fromJson(body.source())
                }.onFailure { e ->
                    AppLog.error(
                        "[API ERROR] ${apiCall.toString()}: ${e.message}",
                        e
                    )
                }.getOrNull()
            }

            jsonResponse = bodyString
        }

        return if (jsonResponse != null) null else event
    }

}
