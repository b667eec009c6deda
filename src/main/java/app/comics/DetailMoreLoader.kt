/*
 * Fetches more comics off the main thread, buckets them into three named groups with missing lists
 * as empty, and folds those groups into the view model's grouping state.
 */
package app.comics

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DetailMoreLoader(private val viewModel: ComicDetailViewModel) {
    suspend fun invoke() {
        val moreComic = withContext(Dispatchers.IO) {
            viewModel.let { vm ->
                DetailMoreFetch(vm.comicRepo)
            }.invoke()
        }

        val groups = listOf(
            "News" to (moreComic?.newList ?: emptyList()),
            "Romantic" to (moreComic?.romantic ?: emptyList()),
            "Passionate" to (moreComic?.passionate ?: emptyList())
        )

        // The cast assumes the current UI state is a GroupingState.
        viewModel.uiState.transformAndEmit { GroupTransformFn(groups)(it as GroupingState) }
    }
}
