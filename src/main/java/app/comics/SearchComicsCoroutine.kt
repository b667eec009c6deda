/*
 * Runs a comic keyword search on the IO dispatcher, turns the hits into ComicData, publishes them
 * to selectedComic and then clears selectedChapter.
 */
package app.comics

import app.billing.SearchComicFetcher
import com.mellato.comics.common.model.ComicData
import com.britevo.comics.model.dto.SearchComicModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext

class SearchComicsCoroutine(
    private val viewModel: ComicDetailViewModel3,
    private val keyword: String,
) {
    suspend fun run(scope: CoroutineScope) {
        // Any failure, or a result of another type, becomes null, and that publishes an empty
        // list.
        val result: SearchComicModel? = runCatching { withContext(Dispatchers.IO) { SearchComicFetcher(viewModel.comicRepo, keyword).fetch(this) as? SearchComicModel } }.getOrNull()
        scope.ensureActive()
        // Hits are first deduplicated by mangaId, so only the first hit for each manga stays. A
        // non-blank "name" highlight snippet then replaces the comic's name.
        val comicData: List<ComicData> = result?.results
            ?.distinctBy { it.document?.mangaId }
            ?.mapNotNull { data ->
                data.document?.comicdata?.let { comic ->
                    comic.copy(name = data.highlights.firstOrNull { it.field == "name" }?.snippet?.takeIf { it.isNotBlank() } ?: comic.name)
                }
            }
            ?: emptyList()
        viewModel.selectedComic.value = comicData
        scope.ensureActive()
        viewModel.selectedChapter.value = null
    }
}
