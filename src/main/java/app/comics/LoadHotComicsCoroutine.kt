/*
 * Fetches hot comics on the IO dispatcher and stores the top comics list in purchased; a null
 * result or list leaves it unchanged.
 */
package app.comics

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.comics.ComicDetailViewModel3 as HotComicViewModel

internal suspend fun loadHotComicsCoroutine(viewModel: HotComicViewModel) {
    withContext(Dispatchers.IO) {
        app.billing.fetchHotComicsSuspend(viewModel.comicRepo) as com.britevo.comics.model.dto.search.SearchHotComicsModel?
    }?.topComics?.let {
        viewModel.purchased.value = it
    }
}
