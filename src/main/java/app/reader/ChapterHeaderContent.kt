/*
 * Draws a reader header as a bold, centred, single-line title above a tinted row that holds a
 * subtitle and one icon button. The button always calls onAction. showIcon only picks the glyph: a
 * close icon when true and a list icon otherwise.
 */
package app.reader

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.contentColorFor
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.FormatListBulleted
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun ChapterHeaderContent(
  title: String,
  subtitle: String,
  onAction: () -> Unit,
  showIcon: Boolean,
) {
  // statusBarsPadding keeps the title below the system status bar.
  Column(
    modifier = Modifier.fillMaxWidth().statusBarsPadding(),
    horizontalAlignment = Alignment.Start
  ) {
    // A long title is cut to one line and ends with an ellipsis.
    Text(
      text = title,
      modifier = Modifier.fillMaxWidth().padding(16.dp),
      fontSize = 20.sp,
      fontWeight = FontWeight.Bold,
      textAlign = TextAlign.Center,
      overflow = TextOverflow.Ellipsis,
      maxLines = 1
    )
    // The tint is the surface's content colour at 8% alpha, so it follows the current theme.
    Row(
      modifier = Modifier.fillMaxWidth()
        .background(color = contentColorFor(MaterialTheme.colors.surface).copy(0.08f), shape = RectangleShape)
        .padding(start = 16.dp, end = 4.dp),
      verticalAlignment = Alignment.CenterVertically
    ) {
      // weight(1f) gives the subtitle all the width the button leaves, which keeps the button at
      // the row's end.
      Text(
        text = subtitle,
        modifier = Modifier.weight(1f),
        fontSize = 16.sp,
        fontWeight = FontWeight.Normal
      )
      IconButton(onClick = onAction) {
        if (showIcon) Icon(Icons.Default.Close, contentDescription = null)
        else Icon(Icons.Default.FormatListBulleted, contentDescription = null)
      }
    }
  }
}
