package app.comics

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun loadHotComicsCoroutine(viewModel: HotComicViewModel) {
    withContext(Dispatchers.IO) {
        app.billing.FetchHotComicsSuspend()
    }?.topComics?.let {
        viewModel.purchased.value = it
    }
}
