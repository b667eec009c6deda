/*
 * Fetches splash comics on the IO dispatcher. For a successful response, it preloads their covers
 * in a separate coroutine and caches the comic list as JSON under the view model's cache key.
 */
package app.comics

import androidx.lifecycle.viewModelScope
import com.britevo.comics.model.dto.SplashComicModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.util.PreferenceStore
import app.util.JsonUtils2

/**
 * 启动页漫画加载器：拉取启动页漫画，预加载封面并缓存漫画列表 JSON。
 */
class SplashCoverLoader(private val viewModel: ComicDataViewModel) {
    suspend operator fun invoke() {
        val response: SplashComicModel? = withContext(Dispatchers.IO) {
            SplashComicsFetcher(viewModel) as SplashComicModel?
        }
        // A null or unsuccessful response, or one without comics, ends the call with no preload
        // and no cache write.
        val data = response?.takeIf { it.success } ?: return
        val comics = data.comics ?: return
        val covers = comics.map { it.cover }
        viewModel.viewModelScope.launch { SchedulerInitializer(ArrayList(covers)).run() }
        // Blank JSON and an empty array are not written, so the existing cached value is left
        // untouched.
        JsonUtils2.toJson(comics)?.takeIf { it.isNotBlank() }?.takeIf { it != "[]" }?.let {
            PreferenceStore.getInstance("").put(viewModel.cacheKey, it)
        }
    }
}
