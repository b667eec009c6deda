/*
 * Looks up the read history stored for one comic and page index under the current user's id,
 * returning null when no user id is available.
 */
package app.billing

import com.britevo.comics.model.po.ReadHistory
import app.dispatch.HashCombiner
import kotlinx.coroutines.CoroutineScope

/**
 * Fetches the reading history for a specific comic.
 */
class ChapterHistoryFetcher(
    private val repository: ComicRepository,
    private val comicId: String,
    private val pageIndex: Int
) {
    suspend fun fetch(scope: CoroutineScope): ReadHistory? {
        val chapterKey = HashCombiner.currentUserId(Unit) ?: return null
        return repository.getChapterHistory().get(comicId, pageIndex, chapterKey)
    }
}
