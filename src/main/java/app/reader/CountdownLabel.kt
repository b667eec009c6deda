/*
 * Draws a bold, centered countdown text whose string and color come from the two states, so it
 * recomposes whenever either state changes.
 */
package app.reader

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun CountdownLabel(titleState: MutableState<String>, colorState: MutableState<Color>) {
    Box(modifier = Modifier.padding(horizontal = 8.dp), contentAlignment = Alignment.Center) {
        // The shadow is black at 10% alpha, shifted 2 px downward and blurred with radius 10.
        Text(text = titleState.value, color = colorState.value, fontSize = 14.sp, fontWeight = FontWeight.Bold, style = TextStyle.Default.copy(shadow = Shadow(color = Color.Black.copy(alpha = 0.1f), offset = Offset.Zero.copy(y = 2f), blurRadius = 10f)))
        // This is an invisible placeholder. A Box takes the size of its largest child, so the
        // label is never narrower than "00:00" at this font, even when the title is shorter.
        Text(text = "00:00", color = Color.Transparent, fontSize = 14.sp, fontWeight = FontWeight.Bold)
    }
}
