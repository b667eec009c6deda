package app.signin.ui

import app.comics.ComicDetailViewModel
import app.comics.ReloadDataJob
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * First load of the "more comics" screen (the effect of ComicsScreens.ComicsScreen): runs the
 * view model's load while its loading event is shown (ReloadDataJob).
 */
class LoadComicsEffect(
    private val viewModel: ComicDetailViewModel?,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        ReloadDataJob(viewModel!!).run()
    }
}
