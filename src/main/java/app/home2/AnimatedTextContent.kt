/*
 * Renders the String that an animated-content state carries as one line of dimmed 14sp text, cut
 * off with an ellipsis when it does not fit. The untyped four-argument invoke casts its first two
 * arguments and runs the typed composable through runComposable on the Composer it is given, so
 * callers holding only the generic function shape can still draw it.
 */
package app.home2

import androidx.compose.runtime.Composer
import app.compose.runComposable
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import lambdas.AnimatedContentLambda
import app.theme.AlphaColors

object AnimatedTextContent : @Composable (AnimatedContentScope, String) -> Unit {
    /** Function4.invoke: the Compose compiler leaves it out of a class of a composable type. */
    fun invoke(p1: Any?, p2: Any?, composer: Any?, changed: Any?): Any? = (composer as Composer).runComposable { invoke(p1 as AnimatedContentScope, p2 as String) }

    @Composable
    override operator fun invoke(scope: AnimatedContentScope, it: String) {
        // The text colour comes from AlphaColors at 40% alpha, so it follows whatever colour that
        // theme helper resolves.
        Text(
            text = it, overflow = TextOverflow.Ellipsis, maxLines = 1, style = TextStyle(
                color = AlphaColors.contentAlpha(.4f), fontSize = 14.sp, fontFamily = FontFamily.Default
            )
        )
    }
}
