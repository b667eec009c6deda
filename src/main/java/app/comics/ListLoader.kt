/*
 * Fetches a manga's chapters on the IO dispatcher, publishes them to the view model's chapters
 * state, and returns the same list.
 */
package app.comics

import app.billing.ChaptersRequest
import com.britevo.comics.model.po.ChapterPo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun ListLoader(viewModel: ComicDetailViewModel2): List<ChapterPo> {
    val requestedMangaId = viewModel.mangaId
    val comicData = withContext(Dispatchers.IO) {
        app.billing.ChaptersRequest(viewModel.comicRepo, requestedMangaId).run()
    }
    // This assignment runs after withContext returns, so the state is written on the caller's
    // dispatcher, not on IO.
    viewModel.comicData.chapters.value = comicData
    return comicData
}
