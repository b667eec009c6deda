package app.comics

import app.billing.ComicRepository
import app.prefs.AppPrefs
import app.util.AppLog
import com.britevo.comics.model.dto.DetailMoreComicModel
import com.britevo.comics.repository.ComicRepositoryRequireDetailMoreToken
import util.ActivityTracker

/** Fetches the "more comics" recommendations (new, romantic, passionate); null when the request fails. */
class DetailMoreFetch(private val comicRepository: ComicRepository) {
    suspend operator fun invoke(): DetailMoreComicModel? {
        // Users without a stored AB item are sent as group "A".
        val abValue = AppPrefs.Companion.userABItem.value as String? ?: "A"
        val call = comicRepository.comicApi.getDetailMoreComic(
            abValue,
            runCatching { ActivityTracker.getAppPackageName() }.getOrNull(),
        )
        val result = runCatching { call.execute() }.getOrNull()
        // Error bodies are parsed as DetailMoreComicModel, and failures are logged and return null.
        return result?.body() ?: run {
            val adapter = com.facebook.appevents.i.h()
                .adapter<DetailMoreComicModel>(ComicRepositoryRequireDetailMoreToken().type)
            result?.errorBody()?.let { errorBody ->
                runCatching { adapter.fromJson(errorBody.source()) }
                    .onFailure { error -> AppLog.error("[API ERROR] $call: ${error.message}", error) }
                    .getOrNull()
            }
        }
    }
}
