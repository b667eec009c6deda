/*
 * Renders the tap-to-retry string in upper case at 14sp in the theme's onSurface colour, as
 * RowScope content for a button slot.
 */
package app.comics.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import com.toonink.funcomics.R

val RetryButtonText: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.tap_to_retry).uppercase(), color = MaterialTheme.colors.onSurface, fontSize = 14.sp)
}
