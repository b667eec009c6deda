/*
 * Lays out the inside of an icon-and-label button as one row: a leading drawable icon, a label
 * taking the leftover width, and a trailing arrow. It is declared on RowScope so it can be called
 * from a TextButton's content lambda, as IconTextButton does.
 */
package app.reward

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.contentColorFor
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AlphaColors

@Composable
internal fun RowScope.TextButtonContent(
    modifier: Modifier,
    @DrawableRes iconRes: Int,
    @StringRes textRes: Int
) {
    // The 56dp minimum height keeps the row tall even with a one-line label; the 16dp end padding
    // matches the icon's 16dp start inset.
    Row(
        modifier = modifier.fillMaxWidth().heightIn(min = 56.dp).padding(end = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // An unspecified tint keeps the drawable's own colors, and the label string doubles as its
        // content description.
        Icon(
            painter = painterResource(iconRes),
            contentDescription = stringResource(textRes),
            modifier = Modifier.padding(horizontal = 16.dp).size(24.dp),
            tint = Color.Unspecified
        )
        // Weight 1f stretches the label across the space between the icons, pushing the arrow to
        // the end.
        Text(
            text = stringResource(textRes),
            modifier = Modifier.weight(1f),
            color = contentColorFor(MaterialTheme.colors.primary),
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = FontFamily.Default,
            letterSpacing = 1.sp
        )
        // The auto-mirrored arrow flips to point the other way in right-to-left layouts.
        Icon(
            imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
            contentDescription = "",
            tint = AlphaColors.colorWithAlpha(0.4f)
        )
    }
}
