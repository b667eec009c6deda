/*
 * Fetches search hot words for the user's A/B group, running the blocking call on the IO
 * dispatcher. An unsuccessful response is parsed from its error body as the same model, and any
 * failure yields null.
 */
package app.billing

import app.prefs.AppPrefs
import com.britevo.comics.model.dto.SearchHotWordsModel as ConfigApiResponse
import util.ActivityTracker
import app.util.AppLog
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@OptIn(ExperimentalStdlibApi::class)
suspend fun hotWordsCoroutine(comicRepository: ComicRepository): Any? {
    // With no stored group the request uses "A".
    val abValue = AppPrefs.Companion.userABItem.value as String? ?: "A"
    // Asks for 8 words. The package name is sent as null if reading it throws.
    val call =
        comicRepository.comicApi.getSearchHotWords(
            8,
            abValue,
            runCatching { ActivityTracker.getAppPackageName() }.getOrNull(),
        )
    val result =
        runCatching {
            withContext(Dispatchers.IO) { call.execute() }
        }.getOrNull()
    return result?.body() ?: run {
        val adapter =
            com.facebook.appevents.i.h().adapter<ConfigApiResponse>(typeOf<ConfigApiResponse>().javaType)
        result?.errorBody()?.let { errorBody ->
            runCatching {
                adapter.fromJson(errorBody.source())
            }.onFailure { error ->
                AppLog.error("[API ERROR] $call: ${error.message}", error)
            }.getOrNull()
        }
    }
}
