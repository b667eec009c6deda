package app.comics

import app.billing.hotWordsCoroutine
import app.prefs.AppPrefs
import com.britevo.comics.model.dto.SearchHotWordsModel

/**
 * HotWordsRefreshJob's refresh step: fetches the search hot words and keeps their names, in the
 * view model (the search bar's hints and the hot-words section) and in the stored setting the view
 * model starts from. A failed fetch keeps the words it had.
 */
class HotWordsLoader(private val vm: ComicDetailViewModel3) : suspend () -> Unit {
    override suspend fun invoke() {
        val words = (hotWordsCoroutine(vm.comicRepo) as SearchHotWordsModel?)?.comics?.map { it.name } ?: return
        AppPrefs.searchHotWordsItem.value = words
        vm.chapters.value = words
    }
}
