/*
 * Keeps the comic list's four filter choices, loading flag, last error and result list as Compose
 * state, and runs the fetch that fills them. reload saves the chosen filters into state and then
 * starts a new job in viewModelScope. That job hands this view model and the same filter values to
 * ClassifiedComicsFetcher. Any earlier job that is still running is cancelled first.
 */
package app.comics

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.ComicApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ComicListViewModel(val comicApi: ComicApi) : ViewModel() {

    /**
     * Each filter starts at the first entry of its option list, which is "All".
     */
    val categoryState = mutableStateOf(categoryOptions.first())
    val statusState = mutableStateOf(statusOptions.first())
    val buyTypeState = mutableStateOf(buyTypeOptions.first())
    val sortState = mutableStateOf(sortOptions.first())
    val lastError = mutableStateOf<String?>(null)
    val comics = mutableStateOf<List<com.mellato.comics.common.model.ComicData>>(emptyList())
    val isLoading = mutableStateOf(false)

    /**
     * Holds the most recently launched fetch so that the next reload can cancel it.
     */
    var filterJob: Job? = null

    /**
     * Construction triggers a fetch with all filters at their defaults.
     */
    init {
        reload()
    }


    /**
     * The defaults read the current state, so a call such as reload(sortType = "Latest") changes
     * only the sort and keeps the other three filters.
     */
    fun reload(
        category: String = categoryState.value,
        stateType: String = statusState.value,
        buyType: String = buyTypeState.value,
        sortType: String = sortState.value,
    ) {
        isLoading.value = true
        categoryState.value = category
        statusState.value = stateType
        buyTypeState.value = buyType
        sortState.value = sortType

        // Cancelling first stops an older fetch from running alongside the new one for different
        // filters.
        if (filterJob?.isActive == true){
            filterJob?.cancel()
        }
        filterJob = viewModelScope.launch {
            ClassifiedComicsFetcher(this@ComicListViewModel, category, stateType, buyType, sortType).run(this)
        }
    }

    companion object {
        val categoryOptions = listOf(
            "All", "Action", "Adventure", "Drama", "Magic", "Manhwa", "Martial Arts",
            "Seinen", "Fantasy", "Isekai", "Reincarnation", "Webtoon", "Super Power", "Romance", "Psychological", "Shounen", "Mature",
            "Mystery", "Supernatural", "Comedy", "Murim", "Overpowered", "Returner", "System", "Tragedy"
        )
        val statusOptions = listOf("All", "Ongoing", "Completed")
        val buyTypeOptions = listOf("All", "Free", "Paid", "Vip")
        val sortOptions = listOf("All", "Latest", "Chapters")
    }
}
