/*
 * Renders a string as clickable text where each @...@ segment is drawn in a highlight colour and
 * the rest in a muted colour. The styled string is rebuilt only when the text changes, and a tap
 * anywhere on it calls onClick.
 */
package app.ui2

import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.sp

object AnnotatedTextComposables {
    @Composable
    fun ClickableAnnotatedText(modifier: Modifier, text: String, onClick: () -> Unit) {
        val annotatedText = remember(text) {
            // Parts wrapped in @...@ are highlighted, the rest uses the normal color
            val regex = Regex("@([^<]+?)@")
            val normalColor = Color(0xFF91887A)
            val highlightColor = Color(0xFF0066FF)

            buildAnnotatedString {
                var lastEnd = 0
                regex.findAll(text).toList().forEach { match ->
                    val content = match.groupValues.getOrNull(1) ?: return@forEach
                    withStyle(SpanStyle(color = normalColor)) {
                        append(text.substring(lastEnd, match.range.first))
                    }
                    withStyle(SpanStyle(color = highlightColor)) {
                        val annotationIndex = pushStringAnnotation(tag = "", annotation = "")
                        try {
                            append(content)
                        } finally {
                            pop(annotationIndex)
                        }
                    }
                    // Example: in "Read @Terms@ now" the match covers indices 5 to 11, so "Read "
                    // is normal, "Terms" is highlighted, and lastEnd becomes 12 for the tail "
                    // now".
                    lastEnd = match.range.last + 1
                }

                withStyle(SpanStyle(color = normalColor)) {
                    append(text.substring(lastEnd))
                }
            }
        }

        ClickableText(
            text = annotatedText,
            modifier = modifier,
            style = TextStyle(fontSize = 12.sp, lineHeight = 16.sp),
            onClick = { onClick() }
        )
    }
}
