/*
 * Routes one value from the page to a hot-comic view model action chosen by kind. Kinds 0 and 1
 * store it as the page index, 2 starts a search with it, and any other kind launches removal of
 * the item it names.
 */
package app.home.ui

import androidx.lifecycle.viewModelScope
import app.comics.ComicDetailViewModel3 as HotComicViewModel
import app.comics.RemoveItemCoroutine
import app.comics.SearchQueryHandler
import kotlinx.coroutines.launch

class PageActionHandler(
    private val viewModel: HotComicViewModel,
    private val kind: Int,
) : (Any?) -> Unit{

    override fun invoke(p1: Any?) {
        when(kind){
            0 -> {
                // The cast throws unless p1 is an Int.
                viewModel.pageIndex.intValue = p1 as Int
            }

            1 -> {
                viewModel.pageIndex.intValue = p1 as Int
            }

            2 -> {
                // Launched in the view model's scope, so the search outlives this call.
                viewModel.viewModelScope.launch { SearchQueryHandler(p1 as String, viewModel).run(this) }
            }

            else -> {
                viewModel.viewModelScope.launch { RemoveItemCoroutine(viewModel, p1 as String).run() }
            }
        }
    }
}
