/*
 * Wraps a TextButton around TextButtonContent, giving it a leading drawable icon, a string label
 * and a trailing arrow for a tappable row.
 */
package app.reward

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object ButtonComposables{
    @Composable
    fun IconTextButton(
        modifier: Modifier = Modifier,
        @DrawableRes iconRes: Int,
        @StringRes textRes: Int,
        onClick: () -> Unit
    ) {
        // Content padding is zero, so TextButtonContent's own padding alone sets the spacing; the
        // caller's modifier goes to the button, not the inner row.
        TextButton(
            onClick = onClick,
            modifier = modifier,
            contentPadding = PaddingValues(0.dp)
        ) {
            TextButtonContent(Modifier, iconRes, textRes)
        }
    }
}
