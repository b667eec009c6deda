package app.comics

import androidx.lifecycle.ViewModel
import app.billing.ComicRepository
import app.dialog.DialogState
import app.dialog.HostEvent

/**
 * ViewModel that shows a loading state while a block of work runs.
 *
 * @param comicRepo Repository for fetching comic data and pages.
 */
class ComicDetailViewModel(
    val comicRepo: ComicRepository
) : ViewModel() {
    val loadingState by lazy {
        app.userdata.FlowDelegate<HostEvent>()
    }
    /**
     * Initial value is a group result with an empty list.
     */
    val uiState by lazy {
        app.userdata.ValueStateFlow(GroupingState(emptyList()))
    }

    /** Emits LOADING, runs [block], then emits NONE. */
    suspend fun withLoading(block: suspend () -> Unit) {
        loadingState.delegate.emit(HostEvent(DialogState.LOADING))
        // If block throws, NONE is still emitted before the exception propagates.
        try {
            block()
        } finally {
            loadingState.delegate.emit(HostEvent(DialogState.NONE))
        }
    }

    /** Loads the grouped recommendations ("News", "Romantic", "Passionate") into [uiState]. */
    suspend fun loadData() = DetailMoreLoader(this).invoke()
}
