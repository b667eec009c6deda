/*
 * Fills a padded content slot with a LazyColumn. The padding is applied as content padding, and
 * the item builder is a LazyListLambda made from the captured index, entries and selection
 * callback.
 */
package app.signin.ui

import androidx.compose.runtime.Composer
import app.compose.runComposable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.ui.LazyListLambda

class PaddedLazyList(
    private val index: Int,
    private val entries: List<*>,
    private val onSelect: (Int) -> Unit
) : @Composable (PaddingValues) -> Unit {
    /** Function3.invoke: the Compose compiler leaves it out of a class of a composable type. */
    fun invoke(p1: Any?, composer: Any?, changed: Any?): Any? = (composer as Composer).runComposable { invoke(p1 as PaddingValues) }

    @Composable
    override fun invoke(padding: PaddingValues) {
        LazyColumn(
            contentPadding = padding,
            content = remember(index, entries, onSelect) {
                // Remembered on all three captured values, so the same builder instance is reused
                // until one of them changes.
                LazyListLambda(index, entries, onSelect)
            }
        )
    }
}
