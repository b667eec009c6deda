package app.comics

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.comics.ComicDetailViewModel3 as HotComicViewModel

internal suspend fun loadHotComicsCoroutine(viewModel: HotComicViewModel) {
    withContext(Dispatchers.IO) {
        app.billing.FetchHotComicsSuspend()
    }?.topComics?.let {
        viewModel.purchased.value = it
    }
}
