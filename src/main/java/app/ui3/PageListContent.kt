/*
 * Builds the body of a lazy page list from a padding value and fourteen callbacks. invoke merges
 * the padding's change state into the flags and may skip. Otherwise it compares the padding flag
 * and every callback against the composer's slots, and rebuilds a ComicKeyFunction only when one
 * of them differs or nothing is stored yet. The remembered ComicKeyFunction is then used as the
 * item builder of a full-size LazyColumn driven by listState.
 */
package app.ui3

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.runComposable
import bg.LazyItemContent

class PageListContent(
    val listState: LazyListState,
    val onRetry: () -> Unit,
    val onBookmark: () -> Unit,
    val onShare: () -> Unit,
    val onDownload: () -> Unit,
    val onRead: () -> Unit,
    val onPageSelected: () -> Unit,
    val onPrevious: () -> Unit,
    val onNext: () -> Unit,
    val onZoomChange: () -> Unit,
    val onSettings: () -> Unit,
    val onClose: () -> Unit,
    val onItemChange: (String) -> Unit,
    val onItemRemove: (String) -> Unit
) : (PaddingValues, Composer, Int) -> Unit {
    override fun invoke(
        padding: PaddingValues,
        composable: Composer,
        flags: Int,
    ) {
        var i = flags

        // Padding's state lives in bits 0xe. When the caller left them 0, they become 4 or 2 from
        // composable.changed(padding), and only 4 forces a rebuild below.
        if ((i and 0xe) == 0) {
            i = i or if (composable.changed(padding)) 4 else 2
        }
        // 0x5B keeps bits 0, 1, 3, 4 and 6. Flags of 0x10 with unchanged padding give 0x12 and
        // skip while skipping is true. Flags of 0 give 0x2, which redraws.
        if ((i and 0x5B) == 0x12 && composable.skipping) {
            composable.skipToGroupEnd()
        } else {
            val fillModifier = Modifier.fillMaxSize()
            composable.startReplaceableGroup(-1450147690)

            // the list content is rebuilt only when the padding or a callback changed
            val z =
                ((i and 0xe) == 4) or
                        (composable.changed(this.onRetry) or
                                composable.changed(this.onBookmark) or
                                composable.changed(this.onShare) or
                                composable.changed(this.onDownload) or
                                composable.changed(this.onRead) or
                                composable.changed(this.onPageSelected) or
                                composable.changed(this.onPrevious) or
                                composable.changed(this.onNext) or
                                composable.changed(this.onZoomChange) or
                                composable.changed(this.onSettings) or
                                composable.changed(this.onClose) or
                                composable.changed(this.onItemChange) or
                                composable.changed(this.onItemRemove))

            // Each composable.changed call above stores its value in the next slot, so this read
            // comes after all fourteen comparisons.
            var itemsContent = composable.rememberedValue()

            // A slot equal to Composer.Empty also triggers the build, so the cast below
            // never sees it.
            if (z || itemsContent == Composer.Empty) {
                // The callbacks reach ComicKeyFunction in a different order from the constructor,
                // with padding last.
                val keyFunction = ComicKeyFunction(
                    onBookmark,
                    onShare,
                    onSettings,
                    onClose,
                    onItemChange,
                    onItemRemove,
                    onRetry,
                    onDownload,
                    onRead,
                    onPageSelected,
                    onPrevious,
                    onNext,
                    onZoomChange,
                    padding
                )
                composable.updateRememberedValue(keyFunction)
                itemsContent = keyFunction
            }

            // The stored value is used as the LazyListScope builder that LazyColumn runs to
            // declare its items.
            val content = itemsContent as Function1<LazyListScope, Unit>
            composable.endReplaceableGroup()
            // The list fills all available size and scrolls with the listState shared from the
            // caller.
            composable.runComposable { LazyColumn(fillModifier, listState, content = content) }
        }
    }
}
