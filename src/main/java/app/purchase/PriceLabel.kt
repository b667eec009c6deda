/*
 * Shows a former price as a half-transparent, struck-through dollar amount inside a Row that the
 * caller passes in.
 */
package app.purchase

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun AnimatedVisibilityScope.PriceLabel(rowScope: RowScope, price: Float) {
  // Formatted again only when price changes, with two decimals: 4.5f becomes "$4.50".
  Text(
    text = remember(price) { String.format("\$%.02f", price) },
    // Вес задаётся относительно внешнего Row
    modifier = with(rowScope) { Modifier.weight(0.4f) }
      .padding(start = 8.dp, end = 36.dp),
    color = Color.Black.copy(alpha = 0.5f),
    fontSize = 14.sp,
    fontWeight = FontWeight.Normal,
    textDecoration = TextDecoration.LineThrough,
  )
}
