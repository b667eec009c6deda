/*
 * Renders a string as a single line of semibold text in the colour fixed at construction, as the
 * content of an animated content transition.
 */
package app.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow

internal class AnimatedTextLambda(
    private val color: Color,
) {

    @Composable
    operator fun invoke(scope: AnimatedContentScope, s: String) {
        // Strings too long for one line end in an ellipsis instead of wrapping.
        Text(
            text = s,
            color = color,
            fontWeight = FontWeight.SemiBold,
            fontFamily = FontFamily.Default,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }
}
