/*
 * A composable lambda value that draws one padded row: the info icon followed by the localized
 * info text, 4.dp apart and vertically centered.
 */
package app.reader

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.toonink.funcomics.R

val InfoLabel: @Composable () -> Unit = {
    Row(modifier = Modifier.padding(horizontal = 10.dp, vertical = 4.dp), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(4.dp)) {
        // Color.Unspecified applies no tint, so the drawable keeps its own colors.
        Icon(painter = painterResource(R.drawable.ic_reader_info), contentDescription = "", tint = Color.Unspecified)
        // The text takes the content color that the theme pairs with its surface color.
        Text(text = stringResource(R.string.info), color = contentColorFor(MaterialTheme.colors.surface))
    }
}
