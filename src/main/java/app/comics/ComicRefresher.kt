/*
 * Reloads the comic for holder.mangaId on the IO dispatcher with no callback, then writes it to
 * comicData.comic and returns it; a null result is stored and returned as well.
 */
package app.comics

import com.britevo.comics.model.po.ComicsPo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ComicRefresher(private val holder: ComicDetailViewModel2) {
    suspend fun refresh(): ComicsPo? {
        val data = withContext(Dispatchers.IO) { holder.comicRepo.loadComic(holder.mangaId, null) }
        holder.comicData.comic.value = data
        return data
    }
}
