package app.comics.detail

import com.britevo.comics.model.po.ChapterPo
import com.britevo.comics.model.po.ComicsPo

import analytics.logReadEvent
import callbacks.EventCallback
import app.boot.ComicNavigator
import app.comics.MangaViewModel as DetailViewModel

/**
 * Both kinds log the same action and then do the same work. They differ only in the getter kinds
 * and the callback code they pass to logReadEvent.
 */
class ChapterClickHandler(
    private val detailVm: DetailViewModel,
    private val mangaId: String,
    private val comic: ComicsPo?,
    private val kind: Int,
) : (ChapterPo) -> Unit {
    override fun invoke(it: ChapterPo) {
        when (kind) {
            0 -> {
                // The getters are passed in without being evaluated. ChapterFieldGetter kinds 0
                // and 1 use !!, which holds because the chapter here is never null.
                logReadEvent(
                    action = "bookinfo_chapter_click",
                    mode = { mangaId },
                    category = ComicFieldGetter(comic, kind = 12),
                    tag = ChapterFieldGetter(it, kind = 0),
                    title = ChapterFieldGetter(it, kind = 1),
                    onClick = EventCallback(18),
                )

                detailVm.increaseCount(mangaId, "viewNum")

                // The view count is raised before the reader opens at this chapter.
                ComicNavigator.openReader(it.mangaId, it.chapterIdx)
            }
            else -> {
                logReadEvent(
                    action = "bookinfo_chapter_click",
                    mode = { mangaId },
                    category = ComicFieldGetter(comic, kind = 16),
                    tag = ChapterFieldGetter(it, kind = 2),
                    title = ChapterFieldGetter(it, kind = 3),
                    onClick = EventCallback(19),
                )

                detailVm.increaseCount(mangaId, "viewNum")

                ComicNavigator.openReader(it.mangaId, it.chapterIdx)
            }
        }
    }
}
