/*
 * Fetches the comic for owner.mangaId on the IO dispatcher, passing a ComicDetailListLambda
 * callback built with 0, and stores the result in detailState.comic.
 */
package app.comics

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ComicLoader(private val owner: ViewModelHolder) {
    suspend fun load() {
        val callback = ComicDetailListLambda(owner, 0)
        val data = withContext(Dispatchers.IO) { owner.comicRepo.loadComic(owner.mangaId, callback) }
        owner.detailState.comic.value = data
    }
}
