/*
 * Holds the author screen's UI state, which starts idle, and starts the author pipeline in
 * viewModelScope when constructed, so clearing the view model cancels the pipeline.
 */
package app.comics

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.billing.ComicRepository
import kotlinx.coroutines.launch

class AuthorViewModel(
    val authorId: String,
    val comicRepo: ComicRepository
) : ViewModel() {
    @JvmField val uiState = mutableStateOf<UiState>(IdleState)

    init {
        viewModelScope.launch {
            AuthorPipelineRunner(this@AuthorViewModel).run(this)
        }
    }
}
