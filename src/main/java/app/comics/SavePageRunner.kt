package app.comics

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Saves the chapter that the reader opened, at the page it opens on, in the comic's local read
 * history (ChapterLoadLambda runs it once an open chapter's page is known).
 */
class SavePageRunner(
    private val vm: ComicDetailViewModel2,
    private val chapterIdx: Int,
    private val pageIdx: Int,
) {
    suspend operator fun invoke() {
        withContext(Dispatchers.IO) { vm.comicRepo.loadPageRange(vm.mangaId, chapterIdx, pageIdx) }
    }
}
