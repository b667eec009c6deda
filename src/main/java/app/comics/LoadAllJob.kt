package app.comics

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

internal suspend fun CoroutineScope.loadAll(viewModel: MangaViewModel) {
    // Set true before the three concurrent loads; if any throws, awaitAll rethrows and the reset
    // still runs in the finally block.
    viewModel.isFavoriteState.value = true

    val jobs = listOf(
        async(block = ComicCardWrapper(viewModel)),
        async(block = TabContent(viewModel)),
        async {
            val loaded = viewModel.comicRepo.queryWithScope(viewModel.mangaId) ?: emptyList()
            viewModel.detailState.readChapters.value = loaded
        },
    )
    try {
        jobs.awaitAll()
    } finally {
        viewModel.isFavoriteState.value = false
    }
}
