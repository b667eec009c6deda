/*
 * Draws the auto-mirrored back-arrow icon in the tint given at construction, so the arrow flips
 * direction in right-to-left layouts.
 */
package app.ui

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

internal class ArrowBackIconLambda(
    private val tint: Color,
) {

    @Composable
    operator fun invoke() {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = "back",
            tint = tint,
        )
    }
}
