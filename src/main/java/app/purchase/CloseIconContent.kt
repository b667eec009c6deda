package app.purchase

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** Close icon of the marquee banner, tinted with the banner's text colour. */
@Composable
fun ComicRowContent(tint: Color) {
    Icon(Icons.Filled.Close, contentDescription = null, tint = tint)
}
