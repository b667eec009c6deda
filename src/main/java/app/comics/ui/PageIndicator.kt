/*
 * Draws a row of page dots, one for each page. The dot at the selected index fades to the primary
 * content color and every other dot fades to transparent.
 */
package app.comics.ui

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.comics.ui.TabGraphicsLambda

@Composable
fun PageIndicatorRow(
    modifier: Modifier,
    selectedPage: Int,
    pageCount: Int
) {
    val selectedColor = contentColorFor(MaterialTheme.colors.primary)

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Five pages give five 8dp dots with four 8dp gaps, 72dp in all. A pageCount of zero
        // leaves the row empty, and a selectedPage outside 0 until pageCount highlights no dot.
        repeat(pageCount) { index: Int ->
            val color = animateColorAsState(
                targetValue = if (selectedPage == index) selectedColor else Color.Transparent,
                label = ""
            )
            Spacer(
                modifier = Modifier
                    .size(8.dp)
                    .clip(CircleShape)
                    .drawBehind(remember(color) { TabGraphicsLambda(color, 3) })
            )
        }
    }
}
