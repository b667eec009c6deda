/*
 * Lays chapter cards out in a two-column LazyVerticalGrid, called with the padding supplied by the
 * host. The padding is adjusted through ComposeHelpers.adjustedPadding, and cells are spaced 10dp
 * both ways. The grid's content is a ChapterGridBuilder cached in the composer and rebuilt only
 * when its keys change. It receives the same states, selection list and pending set passed to this
 * class.
 */
package app.ui.chapter

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.unit.Dp
import app.comics.DownloadState
import app.ui.LambdaDispatcher as PaddingSideSelector
import actions.ComposeHelpers
import app.compose.runComposable
import com.britevo.comics.model.po.ChapterPo

/**
 * Every field is handed unchanged to ChapterGridBuilder, which builds the grid's items.
 */
class ChapterGridContent(
    val expandedState: State<DownloadState>,
    val isSelecting: State<List<ChapterPo>>,
    val isDownloadPaused: State<Boolean>,
    val downloadState: State<Boolean>,
    val selectedChapterIds: SnapshotStateList<Int>,
    val mangaId: String,
    val pendingChapterIds: HashSet<Int>
) : (PaddingValues, Composer, Int) -> Unit {

    override fun invoke(
        padding: PaddingValues,
        composer: Composer,
        changed: Int
    ) {
        var dirty = changed
        // When the low bits are clear, the composer decides: 4 if padding changed, 2 if not.
        if ((dirty and 6) == 0) {
            dirty = dirty or (if (composer.changed(padding)) 4 else 2)
        }
        // 18 is 16 + 2, so skipping needs padding unchanged plus bit 16 already set in changed.
        if ((dirty and 0x13) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val columns = GridCells.Fixed(2)
            // Each side of the incoming padding passes through its own selector function before
            // the grid uses it.
            val contentPadding = composer.runComposable { ComposeHelpers.adjustedPadding(
                padding,
                PaddingSideSelector(13) as (Dp) -> Dp,
                PaddingSideSelector(14) as (Dp) -> Dp,
                PaddingSideSelector(15) as (Dp) -> Dp,
                PaddingSideSelector(16) as (Dp) -> Dp,
            ) }
            val spacing = Dp(10f)
            val horizontalArrangement = Arrangement.spacedBy(spacing)
            val verticalArrangement = Arrangement.spacedBy(spacing)
            composer.startReplaceableGroup(-915247522)
            // isDownloadPaused and downloadState are not keys here, so a new instance of either
            // alone keeps the remembered builder.
            val invalid = composer.changed(isSelecting) or composer.changed(mangaId) or composer.changed(expandedState) or
                    composer.changed(selectedChapterIds) or composer.changedInstance(pendingChapterIds)
            var chapterCards = composer.rememberedValue()
            if (invalid || chapterCards === Composer.Empty) {
                chapterCards = ChapterGridBuilder(
                    expandedState,
                    isSelecting,
                    isDownloadPaused,
                    downloadState,
                    selectedChapterIds,
                    mangaId,
                    pendingChapterIds
                )
                composer.updateRememberedValue(chapterCards)
            }
            @Suppress("UNCHECKED_CAST")
            val gridContent = chapterCards as (LazyGridScope) -> Unit
            composer.endReplaceableGroup()
            // The grid runs gridContent to declare its items lazily, so cards are composed only as
            // they scroll into view.
            composer.runComposable { LazyVerticalGrid(
                columns,
                contentPadding = contentPadding,
                verticalArrangement = verticalArrangement,
                horizontalArrangement = horizontalArrangement,
                content = gridContent,
            ) }
        }
    }
}
