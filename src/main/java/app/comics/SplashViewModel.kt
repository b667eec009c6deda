/*
 * Holds ComicData loading state as JVM fields: the api, a cache key, the current item as Compose
 * state and a loaded flag.
 */
package app.comics

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import app.api.ComicApi
import com.google.gson.reflect.TypeToken
import com.mellato.comics.common.model.ComicData

class ComicDataViewModel(
    val api: ComicApi
) : ViewModel() {

    /**
     * The anonymous TypeToken subclass keeps the List<ComicData> type at runtime for Gson.
     */
    @JvmField val splashType = object : TypeToken<List<ComicData>>() {}

    @JvmField val cacheKey = "comic_data"

    @JvmField val dataState = mutableStateOf<ComicData?>(null)
    @JvmField var loaded = false
}
