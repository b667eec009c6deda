package app.reader

import app.comics.ComicDetailViewModel2
import com.britevo.comics.model.po.ChapterPo

/**
 * Reads values of the reader view model for event logging and header actions.
 *
 * @property readerVM The reader view model.
 * @property kind Selector. `0` = locked chapters, `11` = the view model's boolean flag,
 *   `24` = runs the header action, other = comic id or comic name depending on kind.
 */
class ReaderStateGetter(
    private val readerVM: ComicDetailViewModel2,
    private val kind: Int,
) : () -> Any? {
        // `kind` selector:
        //   0 → ad or paid chapters that are not unlocked yet (empty when there are no chapters)
        //   11 → boolean flag of the view model
        //   24 → runs the header action, result Unit
        //   else → comic id for the listed kinds, comic name otherwise
        override fun invoke(): Any? = when (kind) {
            0 -> {
                // Null chapters give an empty list, so callers always receive a list.
                val allChapters = readerVM.comicData.chapters.value
                if (allChapters == null) {
                    emptyList<ChapterPo>()
                } else {
                    // A chapter is kept only if its idx is not unlocked and its type is exactly
                    // "advt" or "paid". For example, with chapters 1 free, 2 paid and 3 advt, and
                    // unlocked [3], the result is [2].
                    allChapters
                        .filter { ch -> ch.chapterIdx !in readerVM.comicData.purchased.value }
                        .filter { ch -> ch.chapterType == "advt" || ch.chapterType == "paid" }
                }
            }
            11 -> !readerVM.isLoading.value
            24 -> {
                readerVM.checkFreeCardExpired()
                // This returns Unit so the action fits the () -> Any? shape.
                Unit
            }
            else -> {
                val comic = readerVM.comicData.comic.value
                when (kind) {
                    // Call sites use a listed kind for the id and the next one for the name, e.g.
                    // 12 gives mangaId and 13 gives name. Both are null while no comic is loaded.
                    1, 3, 5, 7, 9, 12, 14, 16, 20, 22, 25, 27 -> comic?.mangaId
                    else -> comic?.name
                }
            }
        }
    }
