/*
 * Looks up the latest read chapter of a manga for the first emitted user id, or returns null when
 * there is none.
 */
package app.billing

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull

suspend fun latestReadChapterCoroutine(
    userIdFlow: Flow<String?>,
    mangaId: String,
    comicRepository: ComicRepository,
): Any? {
    val masterIdx = userIdFlow.firstOrNull() ?: return null
    return comicRepository.getChapterHistory().getLatestReadChapter(mangaId, masterIdx)
}
