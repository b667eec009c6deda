/*
 * Draws a horizontally padded TitleBar as a lazy-list item, reading the title and subtitle from
 * their lambdas on each composition and passing the stored callback as the long-click handler.
 */
package app.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.comics.ui.TitleBar
import app.home.ScreenContent

/** Liste öğesi olarak yatay dolgulu bir [TitleBar] çizer. */
class LazyItemContent(
    val title: () -> String,
    val subtitle: @Composable () -> String,
    val onClick: () -> Unit,
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        // Keeps the bar 16 dp from both list edges.
        val mod = Modifier.padding(horizontal = 16.dp)
        TitleBar(
            modifier = mod,
            title = title.invoke(),
            subtitle = subtitle.invoke(),
            onClick = null,
            onLongClick = onClick,
        )
    }
}
