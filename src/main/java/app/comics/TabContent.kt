package app.comics

import kotlinx.coroutines.CoroutineScope

/** loadAll's load of the comic's chapter list (ComicListLoader), run beside the comic and purchase loads. */
class TabContent(private val viewModel: MangaViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        ComicListLoader(viewModel).load()
    }
}
