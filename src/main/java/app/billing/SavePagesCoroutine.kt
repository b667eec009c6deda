/*
 * Turns each chapter's image URLs into page rows for one manga and passes them all to the page DAO
 * in one update.
 */
package app.billing

import com.mellato.comics.common.model.ChapterData
import com.britevo.comics.model.po.PagePo

suspend fun savePagesCoroutine(
    chapters: List<ChapterData>,
    comicRepository: ComicRepository,
    mangaId: String,
) {
    val pages =
        chapters
            .map { chapter ->
                chapter.chapterImgs.mapIndexed { index, url ->
                    PagePo(
                        mangaId = mangaId,
                        chapterIdx = chapter.chapterIdx,
                        pageIdx = index,
                        pageUrl = url,
                    )
                }
            }.flatten()
    comicRepository.pageDao.updatePages(pages)
}
