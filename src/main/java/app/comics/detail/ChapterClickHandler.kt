/*
 * Handles a tap on one chapter of the detail screen. It logs a click event whose fields are passed
 * as lambdas to be read later, increases the comic's "viewNum" counter through the view model, and
 * then opens the reader at that chapter. The two branches of kind differ only in the getter kinds
 * and the ActionLambda number they pass. The getter kinds in both branches resolve to the same
 * values: the comic name, chapterIdx and chapterName.
 */
package app.comics.detail

import com.britevo.comics.model.po.ChapterPo
import com.britevo.comics.model.po.ComicsPo

import app.eventlog.logReadEvent
import app.ui.ActionLambda
import app.boot.ComicNavigator
import app.comics.MangaViewModel as DetailViewModel

class ChapterClickHandler(
    private val detailVm: DetailViewModel,
    private val mangaId: String,
    private val comic: ComicsPo?,
    private val kind: Int,
) : (ChapterPo) -> Unit {
    override fun invoke(it: ChapterPo) {
        when (kind) {
            0 -> {
                // bookName comes from a safe-call getter, so it yields null when comic is null.
                // The chapter getters read from the tapped chapter.
                logReadEvent(
                    eventName = "bookinfo_chapter_click",
                    bookId = { mangaId },
                    bookName = ComicFieldGetter(comic, kind = 12),
                    chapterId = ChapterFieldGetter(it, kind = 0),
                    chapterName = ChapterFieldGetter(it, kind = 1),
                    type = ActionLambda(18),
                )

                detailVm.increaseCount(mangaId, "viewNum")

                // Uses the chapter's own mangaId and chapterIdx, not the mangaId this handler was
                // built with.
                ComicNavigator.openReader(it.mangaId, it.chapterIdx)
            }
            else -> {
                logReadEvent(
                    eventName = "bookinfo_chapter_click",
                    bookId = { mangaId },
                    bookName = ComicFieldGetter(comic, kind = 16),
                    chapterId = ChapterFieldGetter(it, kind = 2),
                    chapterName = ChapterFieldGetter(it, kind = 3),
                    type = ActionLambda(19),
                )

                detailVm.increaseCount(mangaId, "viewNum")

                ComicNavigator.openReader(it.mangaId, it.chapterIdx)
            }
        }
    }
}
