/*
 * Holds the arguments for three composables (an empty state, an ad container and a message bubble)
 * in plain classes. Each one can be built ahead of time and drawn later by calling show(), which
 * forwards the stored values.
 */
package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter

class Empty(
    private val modifier: Modifier,
    private val painter: Painter,
    private val message: String,
    private val flags: Int,
    private val extra: Int,
) {
    @Composable
    fun show() {
        EmptyStateView.showEmptyState( modifier = modifier, painter = painter, message = message, )
    }
}
class Ads(
    private val flags: Int,
    private val modifier: Modifier,
    private val adsMap: SnapshotStateMap<*, *>,
    private val onAction: (Int) -> Unit,
    private val changed: Int,
) {
    @Composable
    fun show() {
        // The star-projected map is cast unchecked, so it must really hold Int keys and
        // AdLoadResult values for AdContainer to read it.
        app.reader.AdContainer( flags, modifier, adsMap as SnapshotStateMap<Int, ads.AdLoadResult>, onAction)
    }

}
class Hint(
    private val modifier: Modifier,
    private val message: String,
    private val content: @Composable () -> Unit,
    private val flags: Int,
    private val extra: Int,
) {
    @Composable
    fun show() {
        app.reader.MessageBubble( modifier, message, content )
    }
}
