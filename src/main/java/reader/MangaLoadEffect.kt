package reader

import app.comics.ComicDetailViewModel2
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The reader screen's load effect, run while the screen of comic [mangaId] is shown: it keeps the
 * view model's load running, so each sign-in change reloads the chapters the user bought.
 */
class MangaLoadEffect(
    private val mangaId: String,
    private val readerVM: ComicDetailViewModel2,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        readerVM.loadResult.collect { }
    }
}
