/*
 * Fetches the next page of books for one module of a home zone, after the given manga id, sending
 * the config mode and the client id along. The call runs blocking on the IO dispatcher, and any
 * exception it throws counts as no response. A response body is returned as is; without one, the
 * error body is parsed as an MModule instead.
 */
package app.comics

import app.billing.ComicApiHolder
import com.mellato.comics.common.model.home.MModule
import com.squareup.moshi.Moshi
import config.AppConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import util.ClientInfo
import app.util.AppLog as Logger

/** Fetches the next page of a home module's books, after [lastMangaId]; null when nothing parses. */
class RequestMoreFetch(
    private val repository: ComicApiHolder,
    private val zoneId: String,
    private val modId: String,
    private val lastMangaId: String,
) {
    suspend operator fun invoke(): MModule? {
        // A null mode is sent as "A".
        val mode = AppConfig.mode.value as String? ?: "A"
        // If the client id can't be read, null is sent and the fetch goes on.
        val clientId = runCatching { ClientInfo.id() }.getOrNull()
        val call = repository.comicApi.loadMoreModules(zoneId, modId, lastMangaId, mode, clientId)
        val response = runCatching {
            withContext(Dispatchers.IO) { call.execute() }
        }.getOrNull()
        // With no body, the error body is tried. A parse failure is logged with the call and gives
        // null, as does a missing response.
        return response?.body() ?: run {
            val adapter = (com.facebook.appevents.i.h() as Moshi).adapter<MModule>(MModule::class.java)
            response?.errorBody()?.let { errorBody ->
                runCatching { adapter.fromJson(errorBody.source()) }
                    .onFailure { e -> Logger.error("[API ERROR] ${call.toString()}: ${e.message}", e) }
                    .getOrNull()
            }
        }
    }
}
