/*
 * Merges remote chapter data for one manga into the stored chapters and returns the combined list.
 * Stored rows are keyed by chapter index, so each remote entry either creates a row, refreshes a
 * stale one or is skipped. Only new or refreshed rows are saved.
 */
package app.billing

import com.mellato.comics.common.model.ChapterData
import com.britevo.comics.model.po.ChapterPo

suspend fun chapterSyncCoroutine(
    repository: ComicRepository,
    mangaId: String,
    chapters: List<ChapterData>
): List<ChapterPo> {
    val existingChapters = repository.chapterDao.getChaptersByMangaIdStatic(mangaId)
    // This map is mutable so that saved rows can replace their older copies before the values are
    // returned.
    val existingMap = existingChapters.associateBy { it.chapterIdx }.toMutableMap()
    val chaptersToUpdate =
        chapters.mapNotNull { remoteChapter ->
            val existingChapter = existingMap[remoteChapter.chapterIdx]
            // For example, a row last updated eleven minutes ago is rewritten with the current
            // time, while one updated nine minutes ago yields null and is left out of the save.
            when {
                existingChapter == null ->
                    ChapterPo(
                        chapterIdx = remoteChapter.chapterIdx,
                        chapterName = remoteChapter.chapterName,
                        chapterType = remoteChapter.chapterType,
                        chapterPrices = remoteChapter.chapterPrices,
                        mangaId = mangaId,
                    )

                // Stored chapters older than ten minutes are refreshed from the remote data
                existingChapter.updateTime < System.currentTimeMillis() - 10 * 60 * 1000 ->
                    existingChapter.copy(
                        chapterIdx = remoteChapter.chapterIdx,
                        chapterName = remoteChapter.chapterName,
                        chapterType = remoteChapter.chapterType,
                        chapterPrices = remoteChapter.chapterPrices,
                        updateTime = System.currentTimeMillis(),
                    )

                else -> null // No change needed
            }
        }
    repository.chapterDao.insertStaticChapters(chaptersToUpdate)
    // Stored chapters missing from the remote list stay in the result. With an empty remote list
    // nothing is saved and the stored rows come back unchanged.
    chaptersToUpdate.forEach { existingMap[it.chapterIdx] = it }
    return existingMap.values.toList()
}
