/*
 * Appends the next page of books to the displayed list, keyed by the id of the last shown book,
 * and stops paging once a fetch returns nothing.
 */
package app.comics

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ModuleBooksLoader2(private val viewModel: HomeViewModel2) {
    suspend fun invoke() {
        val viewModel = viewModel
        val isRefreshing = viewModel.isRefreshing
        val isReady = viewModel.isReady
        val displayedItems = viewModel.displayedItems

        // Loading goes ahead only when ready and when a previous query, tag and last book all
        // exist; otherwise it returns before the refresh flag is raised.
        if (!isReady.value) return
        val query = viewModel.lastQuery ?: return
        val tag = viewModel.lastTag ?: return
        val lastBookId = (displayedItems.value.lastOrNull() as com.mellato.comics.common.model.ComicData?)?.mangaId ?: return

        isRefreshing.value = true

        val response = withContext(Dispatchers.IO) {
            viewModel.let { vm ->
                RequestMoreFetch(
                    vm.homeRepo,
                    query,
                    tag,
                    lastBookId
                )
            }.invoke()
        }

        val newBooks = response?.books ?: emptyList()
        displayedItems.value += newBooks
        // An empty page, including a null response, clears isReady so that later calls return
        // early.
        isReady.value = newBooks.size > 0
        isRefreshing.value = false
    }
}
