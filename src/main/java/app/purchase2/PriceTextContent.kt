/*
 * Renders the badge's animated text in bold 16sp using the theme's primary color. Line height
 * equals the font size, so each line is exactly 16sp tall.
 */
package app.purchase2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

object PriceTextContent {
    @Composable
    operator fun invoke(self: AnimatedContentScope, gemText: String) {
        Text(
            text = gemText,
            color = MaterialTheme.colors.primary,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            lineHeight = 16.sp
        )
    }
}
