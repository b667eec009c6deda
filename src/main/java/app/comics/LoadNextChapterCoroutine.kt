package app.comics

import androidx.lifecycle.viewModelScope
import com.britevo.comics.model.po.ChapterPo
import com.britevo.comics.model.po.PagePo
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Prefetches the page three places after the current one in the page list.
 * When there is no such page, prefetches the first 2 pages of the chapter
 * that follows [currentChapter].
 */
suspend fun ComicDetailViewModel2.loadNextChapter(currentChapter: Int, currentPage: Int) {
    // The cast throws if the state value is not a List.
    val pages = getComicState().value as List<PagePo>

    // Page three places ahead (index -1 when the current page is not in the list).
    val currentIdx = pages.indexOfFirst { it.chapterIdx == currentChapter && it.pageIdx == currentPage }
    // Example: current page at index 5 prefetches index 8; not found (-1) reads index 2.
    val pageAhead = pages.getOrNull(currentIdx + 3)
    if (pageAhead != null) {
        viewModelScope.launch(block = DownloadPagesCoroutine(listOf(pageAhead), this@loadNextChapter, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
        return
    }

    // No page ahead -> kick off the next chapter's first 2 pages.
    val allChapters = comicFlows.chapters.value as? List<ChapterPo> ?: return
    // If the current chapter is missing, idx is -1 and the first chapter is chosen.
    val idx = allChapters.indexOfFirst { it.chapterIdx == currentChapter }
    val nextChapter = allChapters.getOrNull(idx + 1) ?: return
    val firstNextPages = withContext(kotlinx.coroutines.Dispatchers.IO) {
        comicRepo.fetchAndMapAllChapterPages(mangaId, nextChapter.chapterIdx)
    }?.take(2) ?: return
    // take(2) allows fewer pages; an empty result launches no download.
    if (firstNextPages.isNotEmpty()) {
        viewModelScope.launch(block = DownloadPagesCoroutine(firstNextPages, this@loadNextChapter, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
    }
}
