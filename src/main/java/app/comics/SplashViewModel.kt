package app.comics

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import app.api.ComicApi
import com.google.gson.reflect.TypeToken

class ComicDataViewModel(
    private val api: ComicApi
) : ViewModel() {

    /**
     * The anonymous subclass keeps the generic BannerItems type available to Gson at runtime.
     */
    private val type = object : TypeToken<BannerItems>() {}

    @JvmField val cacheKey = "comic_data"

    private val dataState = mutableStateOf<BannerItems?>(null)
    var loaded = false
}
