package app.invite

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * The invitation sheet's surface: [background] fills the whole surface behind a column of the
 * title row ([title], with [closeButton] at its end) and [content]. With [fillHeight] the surface
 * takes the full height it is given, otherwise it wraps its content.
 */
@Composable
fun ThemedSurface(
    fillHeight: Boolean = false,
    background: @Composable () -> Unit = {},
    title: @Composable () -> Unit = {},
    closeButton: @Composable () -> Unit = {},
    content: @Composable () -> Unit,
) {
    val size = if (fillHeight) Modifier.fillMaxWidth().fillMaxHeight() else Modifier.fillMaxWidth()
    Box(size) {
        Box(Modifier.matchParentSize()) { background() }
        Column(Modifier.fillMaxWidth()) {
            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                Box(Modifier.weight(1f)) { title() }
                closeButton()
            }
            content()
        }
    }
}
