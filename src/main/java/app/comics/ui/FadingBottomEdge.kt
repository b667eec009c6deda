/*
 * Masks content so that its bottom strip fades out, using a black-to-transparent gradient blended
 * with DstIn.
 */
package app.comics.ui

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp

/** Fades the bottom [height] dp of the content out to transparent; 0 leaves it unchanged. */
fun Modifier.fadingBottomEdge(height: Float): Modifier =
    if (height <= 0f) this
    else graphicsLayer { compositingStrategy = CompositingStrategy.Offscreen }.drawWithContent {
        // Offscreen compositing makes DstIn act on this layer alone. The content at full alpha
        // above the strip stays, and the strip fades to zero at the bottom edge. For example, a
        // height of 24 gives a gradient from size.height minus 24dp in px down to size.height.
        drawContent()
        val edge = height.dp.toPx()
        drawRect(
            brush = Brush.verticalGradient(listOf(Color.Black, Color.Transparent), startY = size.height - edge, endY = size.height),
            blendMode = BlendMode.DstIn,
        )
    }
