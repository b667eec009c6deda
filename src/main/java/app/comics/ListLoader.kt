package app.comics

import app.billing.ChaptersRequest
import com.mellato.comics.common.model.ComicData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun ListLoader(viewModel: ComicDetailViewModel2): List<ComicData> {
    val requestedMangaId = viewModel.mangaId
    // The request runs off the caller's thread. The result reaches UI state before it is returned.
    val comicData = withContext(Dispatchers.IO) {
        app.billing.ChaptersRequest(requestedMangaId)
    }
    viewModel.uiState.comicData.value = comicData
    return comicData
}
