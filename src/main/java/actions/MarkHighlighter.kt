package actions

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle

/**
 * Highlight matched content
 *
 * @param text The text to search
 * @param regex Pattern whose first group is highlighted
 * @param color The main color
 * @param highlightColor The highlight color
 */
@Composable
fun highlightMatches(
    text: String,
    regex: String = "<mark>([^<]+?)</mark>",
    color: Color = MaterialTheme.colors.onSurface,
    highlightColor: Color = MaterialTheme.colors.primary
): AnnotatedString {
    val colorStyle = SpanStyle(color = color)
    val highlightStyle = SpanStyle(color = highlightColor)
    // The result is cached by text, regex and colors.
    return remember(text, regex, color, highlightColor) {
        // Find every match of the pattern in the text
        val matches = Regex(regex).findAll(text).toList()
        if (matches.isEmpty()) {
            // With no match, the text is returned unstyled, without the main color.
            text.toAnnotatedString()
        } else {
            buildAnnotatedString {
                // Index of the first character not yet copied.
                var start = 0
                // Apply the main style to the whole text
                withStyle(colorStyle) {
                    for (match in matches) {
                        // A pattern without a group is skipped here without advancing start, so
                        // its raw text lands in the next plain segment.
                        val content = match.groupValues.getOrNull(1) ?: continue
                        // Append the non-highlighted part of the string
                        append(text.substring(start, match.range.first))
                        // Apply highlight style and append the highlighted text
                        withStyle(style = highlightStyle) {
                            // Only the group is appended, so the surrounding tags are dropped.
                            append(content)
                        }
                        // The range end is inclusive. In "a<mark>b</mark>c" the match is 1..14, so
                        // start becomes 15 and "c" is kept.
                        start = match.range.last + 1
                    }
                    // Append any remaining text after the last match
                    if (start < text.length) {
                        append(text.substring(start))
                    }
                }
            }
        }
    }
}

fun String.toAnnotatedString(): AnnotatedString = buildAnnotatedString { append(this@toAnnotatedString) }

/** [highlightMatches] under the names its callers use. */
object MarkHighlighter {
    @Composable
    fun highlightMatches(text: String): AnnotatedString = actions.highlightMatches(text)

    @Composable
    fun annotate(text: String): AnnotatedString = actions.highlightMatches(text)

    @Composable
    fun toAnnotatedString(text: String): AnnotatedString = actions.highlightMatches(text)

    @Composable
    fun highlightMarks(text: String, regex: String, color: Color, highlightColor: Color): AnnotatedString =
        actions.highlightMatches(text, regex, color, highlightColor)
}
