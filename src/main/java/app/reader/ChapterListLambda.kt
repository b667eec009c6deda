/*
 * Captures every argument of one showChapterSheet call so the call can run later as a (Composer,
 * Int) function. Each invoke forwards the stored values in declaration order together with the
 * composer it receives, and the Int it receives is not passed on.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.reader

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import com.britevo.comics.model.po.ComicsPo

/**
 * All values are fixed at construction, so a different set of arguments needs a new instance.
 */
class ChapterListLambda(
    val alignment: Alignment,
    val weight: Float,
    val enabled: Boolean,
    val loading: Boolean,
    val readChaptersIdx: List<Any?>,
    val startIndex: Int?,
    val comic: ComicsPo?,
    val chapters: List<Any?>?,
    val purchasedChapters: List<Any?>,
    val onClick: () -> Unit,
    val onSelect: (Any?) -> Any?,
    val changedFlags: Int,
    val changedFlags2: Int,
    val flags: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * changedFlags gets its lowest bit set before the call; changedFlags2 goes through
     * updateChangedFlags without it, and flags is passed unchanged.
     */
    override fun invoke(composer: Composer, rasterScale: Int) = showChapterSheet(
        alignment, weight, enabled, loading, readChaptersIdx, startIndex, comic, chapters, purchasedChapters,
        onClick, onSelect as (Any?) -> Any?, composer, updateChangedFlags(changedFlags or 1), updateChangedFlags(changedFlags2), flags,
    )
}
