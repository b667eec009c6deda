/*
 * Description text that starts clamped to three lines with an ellipsis and uses an expanded flag
 * to lift that limit, animating the change in height.
 */
package app.ui3

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.pelnefen.StateReader

@Composable
fun DescriptionText(modifier: Modifier, description: () -> String) {
    val expanded = remember { mutableStateOf(false) }
    // Both the flag and the click action are remembered, so they survive recomposition and
    // clickable receives the same action instance each time.
    val content = remember { StateReader(12, expanded) }
    Text(
        text = description(),
        modifier = modifier
            .fillMaxWidth(fraction = 1.0f)
            .clickable(
                onClick = content as () -> Unit
            )
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .animateContentSize(),
        color = contentColorFor(MaterialTheme.colors.background).copy(alpha = 0.6f),
        fontSize = 12.sp,
        lineHeight = 18.sp,
        overflow = TextOverflow.Ellipsis,
        maxLines = if (expanded.value) {
            // Int.MAX_VALUE removes the line limit once expanded is true.
            Int.MAX_VALUE
        } else {
            3
        }
    )
}
