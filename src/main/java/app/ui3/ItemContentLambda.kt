/*
 * Lazy list item content chosen by kind: 0 shows a loading indicator and any other value shows the
 * empty-state view. The companion holds one shared instance for each case.
 */
package app.ui3

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.ui.EmptyStateView.showEmptyState
import androidx.compose.runtime.currentComposer

class ItemContentLambda(private val kind: Int) {
    @Composable
    fun invoke(scope: LazyItemScope) {
        when (kind) {
            0 -> MangaComposables.LoadingIndicator(0, currentComposer)
            else -> showEmptyState()
        }
    }

    companion object {
        val Primary = ItemContentLambda(0)
        val Secondary = ItemContentLambda(1)
    }
}
