/*
 * Maps an alpha to the theme's onSurface colour at that alpha. Eight of the nine functions only
 * call withAlpha, so every name gives the same colour for the same alpha.
 */
package app.theme

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** The theme's content colour (onSurface) at a given alpha, under the names the screens use. */
object AlphaColors {
    /**
     * It reads MaterialTheme.colors, so it must run in composition; the alpha goes to Color.copy
     * unchanged, e.g. 0.6f gives onSurface at 60% opacity.
     */
    @Composable
    fun withAlpha(alpha: Float): Color = MaterialTheme.colors.onSurface.copy(alpha = alpha)

    @Composable
    fun alphaColor(alpha: Float): Color = withAlpha(alpha)

    @Composable
    fun colorWithAlpha(alpha: Float): Color = withAlpha(alpha)

    @Composable
    fun contentAlpha(alpha: Float): Color = withAlpha(alpha)

    @Composable
    fun contentColor(alpha: Float): Color = withAlpha(alpha)

    @Composable
    fun textColor(alpha: Float): Color = withAlpha(alpha)

    /**
     * Despite the name this gives onSurface, not the surface colour, as do backgroundAlpha and
     * tertiaryContainer.
     */
    @Composable
    fun surfaceColor(alpha: Float): Color = withAlpha(alpha)

    @Composable
    fun backgroundAlpha(alpha: Float): Color = withAlpha(alpha)

    @Composable
    fun tertiaryContainer(alpha: Float): Color = withAlpha(alpha)
}
