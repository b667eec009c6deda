package app.comics

import kotlinx.coroutines.CoroutineScope

/** loadAll's load of the comic itself (ComicLoader), run beside the chapter and purchase loads. */
class ComicCardWrapper(private val viewModel: MangaViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        ComicLoader(viewModel).load()
    }
}
