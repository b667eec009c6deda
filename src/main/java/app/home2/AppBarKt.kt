/*
 * Draws a full-width header row with a bold title and, at its end, an optional icon button. The
 * color argument tints both the title and the icon. The row is at least 56dp tall and has more
 * padding at the start than at the end.
 */
package app.home2

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun TopBar(title: String, color: Color = MaterialTheme.colors.onSurface, painter: Painter? = null, onClick: (() -> Unit)? = null) {
    // heightIn sets only a minimum, so the row can grow taller for larger text while its children
    // stay vertically centred.
    Row(
        Modifier.fillMaxWidth().heightIn(min = 56.dp).padding(start = 16.dp, end = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the title all the width left over, which pushes the icon button to the
        // end; a long title wraps within that space.
        Text(
            title,
            Modifier.weight(1f),
            color = color,
            fontSize = 16.sp,
            fontFamily = FontFamily.Default,
            fontWeight = FontWeight.Bold
        )
        // The icon is only shown when both an icon and a click action are given
        painter?.let { icon -> onClick?.let { IconButton(it) { Icon(painter = icon, null, tint = color) } } }
    }
}
