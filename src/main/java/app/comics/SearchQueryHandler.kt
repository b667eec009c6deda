/*
 * Starts a search for a non-blank query. It stores the query, cancels any search still running,
 * then launches in the view model's scope a history update and a new search, keeping the new job
 * so the next query can cancel it.
 */
package app.comics

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SearchQueryHandler(private val searchQuery: String? ,
                         private val w : ComicDetailViewModel3
){
    suspend fun run(coroutineScope: CoroutineScope) {
        val query = searchQuery ?: return
        if (query.isBlank()) return


        if (w.query.value != query) w.query.value = query

        val existingJob = w.selectedChapter.value
        // Only an active job is cancelled and cleared, and a finished job stays until it is
        // replaced.
        if (existingJob != null && existingJob.isActive) {
            w.selectedChapter.value?.cancel()
            w.selectedChapter.value = null
        }

        if (query.isBlank()) return

        w.viewModelScope.launch(block = PrependHistoryCoroutine(w, query, null) as suspend CoroutineScope.() -> Unit)

        w.selectedChapter.value = w.viewModelScope.launch { SearchComicsCoroutine(w, query).run(this) }
    }

}
