/*
 * Requests the splash comic and returns the success body, the error body parsed as the same model,
 * or null. Null is returned when the call throws, when there is no body, or when the error body
 * cannot be parsed.
 */
package app.comics

import app.prefs.AppPrefs
import util.ActivityTracker
import app.util.AppLog
import com.facebook.appevents.i
import com.britevo.comics.viewmodel.SplashComicModelToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SplashComicsFetcher(dvm: ComicDataViewModel): Any? {

    // The A/B group falls back to "A" while the preference is null.
    val abItem = AppPrefs.userABItem.value as String? ?: "A"
    // If reading the current activity id throws, the request is still made, with a null id.
    val cid = runCatching { ActivityTracker.currentId() }.getOrNull()

    val call = dvm.api.getSplashComic(2, abItem, cid)
    val safeResponse = runCatching {
        withContext(Dispatchers.IO) { call.execute() }
    }.getOrNull()
    var result: Any? = safeResponse?.body()
    if (result == null) {
        val adapter = i.h().adapter<Any>(SplashComicModelToken().type)
        safeResponse?.errorBody()?.let { errorBody ->
            runCatching {
                adapter.fromJson(errorBody.source())
            }.onSuccess {
                result = it
            }.onFailure {
                // The error is logged, and the function then returns null.
                AppLog.logError("[API ERROR] " + call.toString() + ": " + it.message, it)
            }
        }
    }
    return result
}
