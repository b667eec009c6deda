/*
 * Loads the comic list for one set of category, region, language and status filters and writes it
 * into the ComicListViewModel's comics and isLoading state. run waits briefly, turns each null,
 * blank or "All" filter into null, builds the API call with the user's AB group and id, and
 * executes it on the IO dispatcher. A successful body is used as is; otherwise the error body is
 * parsed as the same model type. Any failure ends in an empty list, and the state is written only
 * while the caller's scope is still active.
 */
package app.comics

import util.ActivityTracker
import app.util.AppLog
import app.prefs.AppPrefs
import com.google.gson.reflect.TypeToken
import com.britevo.comics.model.dto.ClassifiedComicModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

class ClassifiedComicsFetcher(
    private val viewModel: ComicListViewModel,
    private val category: String?,
    private val region: String?,
    private val language: String?,
    private val status: String?,
) {
    suspend fun run(scope: CoroutineScope) {
        // The 200 ms pause and the isActive check let a cancelled scope stop this run before any
        // request is made.
        delay(200)
        if (!scope.isActive) return

        val api = viewModel.comicApi
        // For example "Comedy" passes through unchanged, while "All" or "" becomes null and is
        // sent as null.
        val cate = category.takeUnless { it.isNullOrBlank() || it == "All" }
        val reg = region.takeUnless { it.isNullOrBlank() || it == "All" }
        val lang = language.takeUnless { it.isNullOrBlank() || it == "All" }
        val stat = status.takeUnless { it.isNullOrBlank() || it == "All" }
        // Falls back to group "A" when the stored AB value is null.
        val userType = AppPrefs.userABItem.value as String? ?: "A"
        // Errors while reading the user id are swallowed, and the id is sent as null.
        val userId = kotlin.runCatching { ActivityTracker.userId() }.getOrNull()

        val responseCall = api.classifyComics(cate, reg, lang, stat, 999, userType, userId)

        // Exceptions thrown while executing the call give a null response instead of escaping run.
        val response = runCatching {
            withContext(Dispatchers.IO) {
                (ExecuteCallOnce(responseCall, null) as suspend CoroutineScope.() -> retrofit2.Response<ClassifiedComicModel>)(this)
            }
        }.getOrNull()
        // Retrofit gives a null body for an unsuccessful response, so the error body is tried
        // next; parse errors are logged and give null.
        val comicsModel = response?.body() ?: run {
            val adapter = com.facebook.appevents.i.h().adapter<ClassifiedComicModel>(object : TypeToken<ClassifiedComicModel>() {}.type)
            response?.errorBody()?.let { body ->
                runCatching { adapter.fromJson(body.source()) }.getOrElse {
                    AppLog.error("[API ERROR] $responseCall: ${it.message}", it)
                    null
                }
            }
        }
        // When the scope is cancelled the view model keeps its current comics and loading flag.
        if (scope.isActive) {
            viewModel.comics.value = comicsModel?.comics ?: emptyList()
            viewModel.isLoading.value = false
        }
    }
}
