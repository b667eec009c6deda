/*
 * Renders one lazy-list item showing a fixed empty-state message saying no purchase items were
 * found.
 */
package app.purchase2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.ui.EmptyStateView

object EmptyPurchaseMessage {
    @Composable
    operator fun invoke(self: LazyItemScope) {
        EmptyStateView.showEmptyState(
            message = "No purchase items found, try later."
        )
    }
}
