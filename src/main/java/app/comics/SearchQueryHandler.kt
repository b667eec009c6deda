package app.comics

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SearchQueryHandler(private val searchQuery: String? ,
                         private val w : ComicDetailViewModel3
){
    suspend fun run(coroutineScope: CoroutineScope) {
        // A null or blank query returns before any state changes.
        val query = searchQuery ?: return
        if (query.isBlank()) return


        // Written only when it differs, avoiding a redundant state emission.
        if (w.searchText.value != query) w.searchText.value = query

        val existingJob = w.searchJob.value
        // Cancels an in-flight search so results from an older query can't land after this one.
        if (existingJob != null && existingJob.isActive) {
            w.searchJob.value?.cancel()
            w.searchJob.value = null
        }

        if (query.isBlank()) return

        // Not stored in searchJob, so a later search never cancels the recording.
        w.viewModelScope.launch { RecordSearchQueryCoroutine(w, query).run() }

        w.searchJob.value = w.viewModelScope.launch { SearchComicsCoroutine(w, query).run() }
    }

}
