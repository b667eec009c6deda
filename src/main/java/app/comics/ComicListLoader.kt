/*
 * Loads the chapter list for owner.mangaId on the IO dispatcher, then publishes it to
 * detailState.chapters on the caller's context.
 */
package app.comics

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ComicListLoader(private val owner: ViewModelHolder) {
    suspend fun load() {
        val chapters = withContext(Dispatchers.IO) { owner.comicRepo.loadChapters(owner.mangaId) }
        owner.detailState.chapters.value = chapters
    }
}
