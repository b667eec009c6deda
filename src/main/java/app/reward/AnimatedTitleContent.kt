/*
 * Draws one centred, bold 18sp title line across the full width, coloured with the surface content
 * colour at 90% opacity. The scope parameter lets it be called from an animated-content block, but
 * the body never reads it.
 */
package app.reward

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

object AnimatedTitleContent {

    @Composable
    operator fun invoke(scope: AnimatedContentScope, text: String) {
        // The text is read on each call, so a changed title redraws with the same styling.
        Text(
            text = text,
            modifier = Modifier.fillMaxWidth(),
            color = contentColorFor(MaterialTheme.colors.surface).copy(alpha = 0.9f),
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = FontFamily.Default,
            textAlign = TextAlign.Center
        )
    }
}
