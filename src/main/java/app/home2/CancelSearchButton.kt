/*
 * Builds the content for an animated-visibility block: a small pill-shaped white label that runs
 * the given action when tapped.
 */
package app.home2

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.toonink.funcomics.R

/**
 * Returns a lambda instead of drawing, so the caller can hand it to AnimatedVisibility. The clip
 * comes first, so the fill and the press ripple are both cut to the circle. The padding comes
 * after clickable, so the padded area is tappable too.
 */
internal fun CancelSearchButton(
    background: Brush,
    onClick: () -> Unit
): @Composable AnimatedVisibilityScope.() -> Unit = {
    Text(
        stringResource(R.string.cancel_search),
        modifier = Modifier
            .clip(CircleShape)
            .background(background)
            .clickable(onClick = onClick)
            .padding(horizontal = 8.dp, vertical = 2.dp),
        color = Color.White,
        fontSize = 14.sp
    )
}
