package app.comics

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ComicLoader(private val owner: ComicDetailViewModel2) {
    suspend fun load() {
        val callback: (List<com.britevo.comics.model.po.ComicsPo>) -> Unit = { similar -> owner.comicData.similar.value = similar }
        // Runs the repository load on the IO dispatcher so the caller's thread is not blocked.
        val data = withContext(Dispatchers.IO) { owner.comicRepo.loadComic(owner.mangaId, callback) }
        // Assigned after withContext returns, so the state is written back on the caller's
        // dispatcher.
        owner.comicData.comic.value = data
    }
}
