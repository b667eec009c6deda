/*
 * Works out on each call whether the reader can step one chapter further, by comparing the current
 * chapter index with the highest or lowest chapterIdx in the chapter list. All three states are
 * read fresh each time, so the answer follows their latest values.
 */
package app.reader

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

import com.britevo.comics.model.po.ChapterPo

// Mode 0 tells whether a later chapter exists, any other mode whether an earlier one does.
internal class ChapterBoundaryCheck(
    private val pagePosState: MutableState<List<*>>,
    private val chapterPosState: MutableState<List<ChapterPo>?>,
    private val currentChapterIdxState: MutableIntState,
    private val mode: Int,
) : () -> Boolean {
    override fun invoke(): Boolean {
        // With no pages loaded, the answer is false in both modes.
        if (pagePosState.value.isEmpty()) return false
        return when (mode) {
            0 -> {
                // A null or empty chapter list gives a bound of 0. With a current index of 2, this
                // branch then yields false and the other yields true.
                val maxChapterIdx = chapterPosState.value?.maxOfOrNull { it.chapterIdx } ?: 0
                currentChapterIdxState.intValue < maxChapterIdx
            }
            else -> {
                val minChapterIdx = chapterPosState.value?.minOfOrNull { it.chapterIdx } ?: 0
                currentChapterIdxState.intValue > minChapterIdx
            }
        }
    }
}
