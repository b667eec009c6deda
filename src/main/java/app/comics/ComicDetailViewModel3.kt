/*
 * Holds Compose state for a search screen backed by comicRepo. On creation it starts two
 * coroutines, one refreshing hot words and one loading hot comics, and load launches a keyword
 * search. The fields are public Compose states, so collaborators can read and write them directly.
 */
package app.comics

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.billing.ComicRepository
import app.prefs.AppPrefs
import kotlinx.coroutines.launch

class ComicDetailViewModel3(
    val comicRepo: ComicRepository
) : ViewModel() {
    @JvmField val query = mutableStateOf("")
    @JvmField val pageIndex = mutableIntStateOf(0)
    @JvmField val source = AppPrefs.searchHistoryItem
    @JvmField val selectedComic = mutableStateOf<List<com.mellato.comics.common.model.ComicData>?>(null)
    @JvmField val selectedChapter = mutableStateOf<kotlinx.coroutines.Job?>(null)
    /**
     * Seeded from the stored hot-words value, falling back to an empty list when that value is
     * null.
     */
    @JvmField val chapters = mutableStateOf(AppPrefs.searchHotWordsItem.value ?: emptyList())
    @JvmField val error = mutableStateOf<Pair<String, String>?>(null)
    /**
     * The hot comics start empty until loadHotComicsCoroutine fills them.
     */
    @JvmField val purchased = mutableStateOf(emptyList<com.mellato.comics.common.model.ComicData>())

    init {
        // Both jobs run concurrently in viewModelScope, so neither waits for the other, and both
        // are cancelled when the view model is cleared.
        viewModelScope.launch { HotWordsRefreshJob(this@ComicDetailViewModel3).run() }
        viewModelScope.launch { loadHotComicsCoroutine(this@ComicDetailViewModel3) }
    }

    /** Opens the search on keyword: a non-blank keyword is searched and recorded in the history. */
    fun load(keyword: String) {
        viewModelScope.launch { SearchQueryHandler(keyword, this@ComicDetailViewModel3).run(this) }
    }
}
