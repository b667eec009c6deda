package app.home2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import lambdas.AnimatedContentLambda
import app.theme.AlphaColors

/**
 * Shows the animated string on one line at 40% content alpha; longer text is cut with an ellipsis
 * instead of wrapping.
 */
object AnimatedTextContent : @Composable (AnimatedContentScope, String) -> Unit {
    @Composable
    override operator fun invoke(scope: AnimatedContentScope, it: String) {
        Text(
            text = it, overflow = TextOverflow.Ellipsis, maxLines = 1, style = TextStyle(
                color = AlphaColors.contentAlpha(.4f), fontSize = 14.sp, fontFamily = FontFamily.Default
            )
        )
    }
}
