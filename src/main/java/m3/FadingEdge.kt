package m3

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/**
 * Fades the top and bottom [length] pixels of what is drawn to transparent (at most half the height
 * each). The fade is blended into the layer below it, so the caller puts the content in its own
 * offscreen layer (e.g. a graphicsLayer with an alpha just below 1) to fade only the content.
 */
fun Modifier.fadingEdge(length: Int): Modifier = drawWithContent {
    drawContent()
    if (size.height <= 0f) return@drawWithContent
    val edge = minOf(length.toFloat(), size.height / 2) / size.height
    drawRect(
        brush = Brush.verticalGradient(
            0f to Color.Transparent,
            edge to Color.Black,
            1f - edge to Color.Black,
            1f to Color.Transparent,
        ),
        blendMode = BlendMode.DstIn,
    )
}
