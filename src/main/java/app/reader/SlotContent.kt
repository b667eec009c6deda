/*
 * Defines three shared composable slot lambdas: an empty column slot, a lazy-list item that shows
 * LoadingIndicator, and a lazy-list footer that shows the empty state.
 */
package app.reader

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.ui.comics.LoadingIndicator
import app.ui.EmptyStateView

val columnSlot: @Composable ColumnScope.() -> Unit = {
}

val itemSlot: @Composable LazyItemScope.() -> Unit = {
    LoadingIndicator(androidx.compose.ui.Modifier)
}

val footerSlot: @Composable LazyItemScope.() -> Unit = {
    EmptyStateView.showEmptyState()
}
