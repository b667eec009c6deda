/*
 * Draws a dismissible banner: a full-width rounded row whose label scrolls sideways and whose
 * trailing icon button calls its own close callback instead of the row's click callback.
 */
package app.purchase

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.MarqueeSpacing
import androidx.compose.foundation.background
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun MarqueeRow(
  modifier: Modifier, label: String, textColor: Color, backgroundColor: Color,
  onClick: () -> Unit, onClose: () -> Unit,
) {
  // Clicks anywhere on the row except the icon button go to onClick. Padding is applied after
  // clickable, so the padded edges also respond to clicks.
  Row(
    modifier
      .fillMaxWidth()
      .clip(RoundedCornerShape(8.dp))
      .background(backgroundColor)
      .clickable(onClick = onClick)
      .padding(start = 16.dp, end = 4.dp),
    verticalAlignment = Alignment.CenterVertically
  ) {
    // weight(1f) gives the label all the width left over after the icon button. A long label
    // therefore stays in that space, and basicMarquee scrolls it for Int.MAX_VALUE iterations,
    // with 30 dp between repeats.
    Text(
      text = label,
      modifier = Modifier
        .weight(1f)
        .basicMarquee(Int.MAX_VALUE, spacing = MarqueeSpacing(30.dp)),
      color = textColor,
      fontSize = 14.sp,
      fontWeight = FontWeight.Medium
    )
    IconButton(
      onClick = onClose
    ) {
      // ComicRowContent is given textColor, the same colour the label uses.
      ComicRowContent(textColor)
    }

  }

}
