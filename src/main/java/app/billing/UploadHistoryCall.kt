/*
 * Uploads one reading-history entry for a comic page position, and does nothing when no user id is
 * available. The session id is used only if it can be read. The group value defaults to "A" when
 * unset. The request runs on the IO dispatcher, and a thrown request leaves the response null.
 */
package app.billing

import com.google.gson.reflect.TypeToken
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import util.ActivityTracker
import app.util.AppLog
import app.dispatch.HashCombiner
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.prefs.AppPrefs
import retrofit2.Call

class UploadHistoryCall(private val repository: ComicRepository, private val comicId: String, private val pageIndex: Int, private val pageCount: Int) {
    suspend fun call() {
        val userId = HashCombiner.userIdOf(Unit) ?: return
        val call = repository.api.addHistory(userId, runCatching { ActivityTracker.sessionId() }.getOrNull(), AppPrefs.userABItem.value as String? ?: "A", comicId, pageIndex, pageCount)
        val response = runCatching {
            withContext(Dispatchers.IO) { call.execute() }
        }.getOrNull()
        // Without a body, the error body is parsed only to report failures.
        if (response?.body() == null) {
            // The decoded error value is discarded, so decoding only serves to log a parse
            // failure. A null response or a missing error body skips it entirely.
            val adapt = (com.facebook.appevents.i.h() as Moshi).errorAdapter(call)
            response?.errorBody()?.let { err ->
                runCatching {
                    adapt.fromJson(err.source())
                }.onFailure {
                    AppLog.error("[API ERROR] $call: ${it.message}", it)
                }
            }
        }
    }
}

// Adapter typed after the call's response type.
private inline fun <reified T> Moshi.errorAdapter(call: Call<T>): JsonAdapter<T> =
    adapter(object : TypeToken<T>() {}.type)
