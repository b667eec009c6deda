/*
 * Fetches the top comics list for the user's stored deal type and for the region, with the deal
 * type defaulting to "A". It returns the body, else the error body parsed as the same type, else
 * null. The request runs blocking on the IO dispatcher, and a failure thrown by getRegion or
 * execute becomes null rather than propagating.
 */
package app.billing

import app.prefs.AppPrefs
import util.ActivityTracker
import app.util.AppLog
import com.google.gson.reflect.TypeToken
import com.squareup.moshi.Moshi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Call
import retrofit2.Response

suspend fun fetchHotComicsSuspend(repository: ComicRepository): Any? {
  val dealType = AppPrefs.userABItem.value as String? ?: "A"
  val region = runCatching { ActivityTracker.getRegion() }.getOrNull()
  val call = repository.comicApi.getTopComics(dealType, region)
  val response = runCatching { withContext(Dispatchers.IO) { call.execute() } }.getOrNull()
  val result = response.executeOrNull(call)

  return result
}

// Returns the body, or else the error body parsed as the same type.
private inline fun <reified T : Any> Response<T>?.executeOrNull(originalCall: Call<*>): T? {
  val directBody = this?.body()
  if (directBody != null) return directBody
  val adapter = (com.facebook.appevents.i.h() as Moshi).adapter<T>(object : TypeToken<T>() {}.type)
  val errorBody = this?.errorBody() ?: return null
  // A parse failure is logged and turned into null.
  return runCatching { adapter.fromJson(errorBody.source()) }
    .onFailure { AppLog.error("[API ERROR] ${originalCall}: ${it.message}", it) }
    .getOrNull()
}
