/*
 * Wraps an input composable with a faded placeholder and an optional length counter beneath it.
 * The placeholder sits in the same Box as the content and shows only while the text is empty. The
 * counter row appears only when maxLength is non-null and shows the current length against the
 * limit.
 */
package app.signin.ui

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.LazyItemContent
import app.theme.AlphaColors

class CharacterCountLabel(
    private val maxLength: Int?,
    private val text: String,
    private val placeholder: String,
    private val textStyle: TextStyle
) : LazyItemContent<@Composable () -> Unit> {
    @Composable
    override fun invoke(content: @Composable () -> Unit) {
        Column(
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // The placeholder is emitted before content(), so it is drawn underneath the input
            // rather than beside it.
            Box(modifier = Modifier) {
                if (text.isEmpty()) {
                    Text(
                        text = placeholder,
                        modifier = Modifier.alpha(0.3f),
                        style = textStyle
                    )
                }
                content()
            }
            // A null limit hides the whole counter row, not just the limit part.
            if (maxLength != null) {
                // Aligning End inside the Column pushes the counter to the right edge, while the
                // input stays aligned to the start.
                Row(
                    modifier = Modifier.align(Alignment.End),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    // The count turns red once length reaches the limit. With maxLength 50, 49
                    // characters stay at 70% alpha and 50 or more fade to red.
                    val animatedColor by animateColorAsState(
                        targetValue = if (text.length >= maxLength) Color.Red else AlphaColors.withAlpha(0.7f),
                        label = ""
                    )
                    Text(
                        text = "${text.length}",
                        fontSize = 12.sp,
                        lineHeight = 12.sp,
                        color = animatedColor
                    )
                    // Only the current count animates; the "/limit" suffix keeps the fixed dimmed
                    // colour.
                    Text(
                        text = "/$maxLength",
                        fontSize = 12.sp,
                        lineHeight = 12.sp,
                        color = AlphaColors.withAlpha(0.7f)
                    )
                }
            }
        }
    }
}
