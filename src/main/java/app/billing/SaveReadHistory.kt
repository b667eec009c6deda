package app.billing

import app.dispatch.HashCombiner
import com.britevo.comics.model.po.ReadHistory
import kotlinx.coroutines.CoroutineScope

/**
 * Fetches or creates a read history entry for a comic and saves it
 * with the given page index and the current time.
 */
class SaveReadHistory(
    private val repository: ComicRepository,
    private val comicId: String,
    private val sourceType: Int,
    private val pageIndex: Int?
) {
    suspend fun save(scope: CoroutineScope) {
        // The current user id serves as the chapter key; without one nothing is saved.
        val chapterKey = HashCombiner.currentUserId(Unit) ?: return

        val now = System.currentTimeMillis()
        // An existing entry keeps its original timestamp, and only pageIndex and exceptTime are
        // refreshed. A new entry gets the same time for both.
        val history = repository.getChapterHistory().get(comicId, sourceType, chapterKey)
            ?.copy(pageIdx = pageIndex, updateTime = now)
            ?: ReadHistory(
                uid = chapterKey,
                mangaId = comicId,
                chapterIdx = sourceType,
                pageIdx = pageIndex,
                updateTime = now,
                createTime = now
            )

        repository.getChapterHistory().save(history)
    }
}
