package app.signin.ui

import app.comics.ComicDetailViewModel
import app.comics.DetailMoreLoader
import kotlinx.coroutines.CoroutineScope

/**
 * First load of the "more comics" screen: fetches the grouped recommendations into the view
 * model's list state while its loading event is shown.
 */
class LoadComicsEffect(private val viewModel: ComicDetailViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.withLoading { DetailMoreLoader(viewModel).invoke() }
    }
}
