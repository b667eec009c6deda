/*
 * Loads one home-page zone by id, with the config mode and the client id. The request executes on
 * the IO dispatcher, and a thrown exception is treated as no response. When the response has no
 * body, its error body is parsed as an MZone.
 */
package app.comics

import app.billing.ComicApiHolder
import com.mellato.comics.common.model.home.MZone
import com.squareup.moshi.Moshi
import config.AppConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import util.ClientInfo
import app.util.AppLog as Logger

/** Fetches one zone of the home page; null when the call fails and no error body parses. */
class ZoneFetch(
    private val repository: ComicApiHolder,
    private val zoneId: String,
) {
    suspend operator fun invoke(): MZone? {
        // A null config mode falls back to "A".
        val mode = AppConfig.mode.value as String? ?: "A"
        // A client id that fails to load goes out as null.
        val clientId = runCatching { ClientInfo.id() }.getOrNull()
        val call = repository.comicApi.getZoneList(zoneId, mode, clientId)
        val response = runCatching {
            withContext(Dispatchers.IO) { call.execute() }
        }.getOrNull()
        // A parse error is logged with the call and turns into null; with no response at all, null
        // comes back directly.
        return response?.body() ?: run {
            val adapter = (com.facebook.appevents.i.h() as Moshi).adapter<MZone>(MZone::class.java)
            response?.errorBody()?.let { errorBody ->
                runCatching { adapter.fromJson(errorBody.source()) }
                    .onFailure { e -> Logger.error("[API ERROR] ${call.toString()}: ${e.message}", e) }
                    .getOrNull()
            }
        }
    }
}
