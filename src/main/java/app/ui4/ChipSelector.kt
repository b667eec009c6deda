/*
 * Renders a wrapping row of text chips, one for each string in list. The chip equal to selected is
 * bold and uses the theme's primary colour, while the others use the surface content colour at
 * half opacity. Colour changes between these two animate. Tapping a chip passes its own label to
 * onClick.
 */
package app.ui4

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun SelectableChips(modifier: Modifier = Modifier, selected: String, list: List<String>, onClick: (String) -> Unit) {
    val colors = MaterialTheme.colors
    // Half alpha of the colour that contrasts with the surface, so unselected chips read as dimmed
    // against the background.
    val unselectedColor = contentColorFor(colors.surface).copy(alpha = .5f)

    FlowRow(
        modifier = modifier
            .defaultMinSize(minWidth = 1.dp)
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
        ,
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // Matching is by string equality, so every duplicate of the selected label is highlighted.
        // An empty list renders an empty row.
        list.forEach { label ->
            val isSelected = label == selected
            val fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Normal
            val targetColor = if (isSelected) colors.primary else unselectedColor
            val animatedColor by animateColorAsState(targetColor, label = "")

            // Keyed on onClick and label so the same lambda instance is reused across
            // recompositions, and it changes only when either key changes.
            val on = remember(onClick, label) { { onClick(label) } }
            // Clip comes before clickable so the press ripple stays inside the circle shape.
            // Padding comes after it so the padded area is also tappable.
            Text(
                modifier = Modifier
                    .clip(CircleShape)
                    .clickable(onClick = on)
                    .padding(horizontal = 10.dp, vertical = 4.dp),
                text = label,
                color = animatedColor,
                fontSize = 14.sp,
                fontWeight = fontWeight,
                lineHeight = 14.sp
            )
        }
    }
}
