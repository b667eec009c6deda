/*
 * Lazy-list item that draws the launcher foreground mipmap in a fixed 150dp square, clipped to
 * 16dp rounded corners.
 */
package app.ui5

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.toonink.funcomics.R

/**
 * Modifier order matters here: size comes before clip, so the rounding cuts the 150dp box itself.
 */
val LauncherIconItem: @Composable LazyItemScope.() -> Unit = {
    Image(
        painter = painterResource(R.mipmap.ic_launcher_foreground),
        contentDescription = "",
        modifier = Modifier.size(150.dp).clip(RoundedCornerShape(16.dp))
    )
}
