package app.billing

import app.prefs.AppPrefs
import com.britevo.comics.model.dto.PremiumComicModel
import util.ActivityTracker
import app.util.AppLog
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/** Fetches up to [limit] premium (VIP recommended) comics; null when the request fails. */
class PremiumComicsFetch(private val limit: Int, private val comicRepository: ComicRepository) {
    @OptIn(ExperimentalStdlibApi::class)
    suspend operator fun invoke(): PremiumComicModel? {
        // Users without a stored AB item are sent as group "A".
        val abValue = AppPrefs.Companion.userABItem.value as String? ?: "A"
        val call = comicRepository.comicApi.getPremiumComics(
            limit,
            abValue,
            runCatching { ActivityTracker.getAppPackageName() }.getOrNull(),
        )
        val result = runCatching { call.execute() }.getOrNull()
        // Error bodies are parsed as PremiumComicModel, and failures are logged and return null.
        return result?.body() ?: run {
            val adapter =
                com.facebook.appevents.i.h().adapter<PremiumComicModel>(typeOf<PremiumComicModel>().javaType)
            result?.errorBody()?.let { errorBody ->
                runCatching { adapter.fromJson(errorBody.source()) }
                    .onFailure { error -> AppLog.error("[API ERROR] $call: ${error.message}", error) }
                    .getOrNull()
            }
        }
    }
}
