package app.reward

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale

/** A box filled with the color and then the painter, with the content centered on top. */
@Composable
fun PainterBackgroundBox(modifier: Modifier = Modifier, painter: Painter, color: Color, content: @Composable () -> Unit) {
    Box(modifier.background(color).paint(painter, contentScale = ContentScale.FillBounds), contentAlignment = Alignment.Center) {
        content()
    }
}
