/*
 * Shows a square, full-width empty-state panel with a localized load-failed message and a retry
 * action, inside a lazy list item.
 */
package app.home

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.comics.ui.EmptyState
import com.toonink.funcomics.R

class LoadFailedItem(val onRetry: () -> Unit) {
    @Composable
    operator fun LazyItemScope.invoke() {
        val message = stringResource(R.string.load_failed_try_later)
        // Wrapping onRetry in remember keyed on it keeps one lambda instance across recompositions
        // until onRetry changes.
        EmptyState(
            modifier = Modifier
                .aspectRatio(1f)
                .fillMaxWidth(),
            message = message,
            onRetry = remember(onRetry) { { onRetry() } },
        )
    }
}
