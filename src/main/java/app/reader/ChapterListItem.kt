package app.reader

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.purchase.ChapterListRow
import app.ui.chapter.ChapterClickAction
import com.britevo.comics.model.po.ChapterPo
import com.britevo.comics.model.po.ComicsPo
import download.ServiceProvider

/**
 * Per-item renderer for the chapter list.
 *
 * Looks up the chapter at the item index, checks whether it is unlocked and whether it is
 * the current chapter, and renders a [ChapterListRow] with remembered click callbacks.
 *
 * @property chapters Chapters shown in the list.
 * @property unlockedIndexes Chapter idx values that are unlocked.
 * @property currentChapterIdx Idx of the current chapter, `null` when there is none.
 * @property comic The comic the chapters belong to.
 * @property isVipUser Flag forwarded to the click handler.
 * @property chapterList Chapter list forwarded to the click handler.
 * @property onChapterClick Callback forwarded to the second row callback.
 */
class ChapterListItem(
    private val chapters: List<ChapterPo>,
    private val unlockedIndexes: List<Int>,
    private val currentChapterIdx: Int?,
    private val comic: ComicsPo?,
    private val isVipUser: Boolean,
    private val chapterList: List<Int>,
    private val onChapterClick: (ChapterPo) -> Unit,
) {
    @Composable
    operator fun invoke(lazyItemScope: LazyItemScope, idx: Int) {
        // idx must be within chapters, otherwise this throws IndexOutOfBoundsException.
        val chapter = chapters[idx]
        val chapterName = chapter.chapterName
        // This compares chapterIdx values, not list positions, by scanning unlockedIndexes.
        val isUnlocked = chapter.chapterIdx in unlockedIndexes
        // A null currentChapterIdx leaves every row unselected.
        val isSelected = currentChapterIdx?.let { it == chapter.chapterIdx } ?: false
        // Only chapter, comic, isVipUser and chapterList rebuild the action. A change to
        // unlockedIndexes alone keeps the old one.
        val handleChapterClick =
            remember(chapter, comic, isVipUser, chapterList) {
                ChapterClickAction(chapter, comic, isVipUser, chapterList)
            }
        // This is rebuilt when onChapterClick or the chapter changes, so the old callback is not
        // kept.
        val handleLongClick = remember(onChapterClick, chapter) {
            ServiceProvider(3, onChapterClick, chapter)
        }
        ChapterListRow(
            null,
            chapterName,
            isUnlocked,
            false,
            isSelected,
            handleChapterClick,
            handleLongClick,
            null,
        )
    }
}
