/*
 * Looks up the saved page index for owner.mangaId and the chapter held in currentChapter, on the
 * IO dispatcher.
 */
package app.comics

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

class ReadHistoryPageLoader(private val owner: ComicDetailViewModel2, private val currentChapter: Ref.IntRef) {
    suspend fun load(): Int {
        // The chapter is read before the thread switch, so later changes to the shared ref do not
        // affect this lookup.
        val chapter = currentChapter.element
        // A missing history record gives page 0.
        return withContext(Dispatchers.IO) { owner.comicRepo.getReadHistory(owner.mangaId, chapter) }?.pageIdx ?: 0
    }
}
