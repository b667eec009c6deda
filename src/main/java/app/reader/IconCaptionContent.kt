/*
 * Shows an image stacked over a small caption, centered inside a row. The image animates to each
 * new painter that is passed in.
 */
package app.reader

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.layout.Column

@Composable
fun RowScope.IconCaptionContent(painter: Painter, text: String) {
    // The column centers itself vertically within the enclosing row and spaces the image and
    // caption 4 dp apart.
    Column(modifier = Modifier.align(Alignment.CenterVertically), verticalArrangement = Arrangement.spacedBy(4.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        // When a different painter arrives, the default AnimatedContent transition swaps the old
        // image for the new one.
        AnimatedContent(targetState = painter, label = "") { targetPainter ->
            Image(painter = targetPainter, contentDescription = null)
        }
        // The caption uses the surface's content color at 30% alpha, so it reads as faint
        // secondary text.
        Text(text = text, color = contentColorFor(MaterialTheme.colors.surface).copy(alpha = 0.3f), fontSize = 10.sp)
    }
}
