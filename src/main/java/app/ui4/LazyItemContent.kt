/*
 * Picks the body of a lazy-list item by variant. Variant 0 wraps a ComicCardRecompose in
 * FadeProgressBox. Any other value shows SelectableChips, with the title provider's value as the
 * selected chip and the items provider's values as the chips.
 */
package app.ui4

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.comics.ui.FadeProgressBox
import app.common.ComposableContent
import app.home.CallbackAdapter

class LazyItemContent(
    private val variant: Int,
    private val titleProvider: () -> String,
    private val itemsProvider: () -> List<String>,
    private val onItemSelected: (String) -> Unit
) : ComposableContent<LazyItemScope> {

    @Composable
    override fun invoke(scope: LazyItemScope) {
        when (variant) {
            0 -> FadeProgressBox(null, null, null, 0f, 0f, 20, ComicCardRecompose(0, titleProvider, itemsProvider, onItemSelected))
            // Variants 1, 2 and every other value differ only in the number given to
            // CallbackAdapter. The remember call, keyed on onItemSelected, keeps one adapter until
            // the callback itself changes.
            1 -> SelectableChips(selected = titleProvider(), list = itemsProvider(), onClick = remember(onItemSelected) { CallbackAdapter(3, onItemSelected) })
            2 -> SelectableChips(selected = titleProvider(), list = itemsProvider(), onClick = remember(onItemSelected) { CallbackAdapter(4, onItemSelected) })
            else -> SelectableChips(selected = titleProvider(), list = itemsProvider(), onClick = remember(onItemSelected) { CallbackAdapter(5, onItemSelected) })
        }
    }
}
