/*
 * Fetches the chapter history from the repository, then passes the given manga ids to its
 * removeByMangaIds.
 */
package app.billing

import com.britevo.comics.model.dto.ChapterHistoryDto

class RemoveHistoryJob(
    private val historyRepo: ComicRepository,
    private val mangaIds: ArrayList<String>
) {
    suspend fun run() {
        val chapterHistory: ChapterHistoryDto = historyRepo.getChapterHistory()
        chapterHistory.removeByMangaIds(mangaIds)
    }
}
