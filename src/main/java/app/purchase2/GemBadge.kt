/*
 * Draws a tappable, circle-clipped gem balance badge with a gem icon followed by the count, or a
 * loading string while isLoading is true. The text to display is chosen first. AnimatedContent
 * then animates each change of that text and renders it through PriceTextContent.
 */
package app.purchase2

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.toonink.funcomics.R

object GemBadge {
    @Composable
    fun GemCountBadge(
        modifier: Modifier = Modifier,
        isLoading: Boolean,
        count: Int,
        onClick: () -> Unit
    ) {
        // Loading takes priority over the count, so isLoading=true with a count of 5 still shows
        // the loading string.
        val gemText = when {
            isLoading -> stringResource(R.string.loading)
            else -> count.toString()
        }
        // Clip comes before clickable, so the touch ripple stays inside the circle. Padding comes
        // after, so the padded area is tappable too.
        Row(
            modifier = modifier
                .clip(CircleShape)
                .clickable(onClick = onClick)
                .padding(horizontal = 12.dp, vertical = 6.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_gems_funcomic),
                contentDescription = "",
                modifier = Modifier.size(36.dp),
                tint = Color.Unspecified
            )
            // The animation is keyed on the text, so going from loading to a number also animates.
            // The new text slides up from below while the old text slides out the top, and both
            // fade.
            AnimatedContent(
                targetState = gemText,
                transitionSpec = {
                    (slideInVertically { height -> height } + fadeIn())
                        .togetherWith(slideOutVertically { height -> -height } + fadeOut())
                },
                label = ""
            ) {
                PriceTextContent.invoke(this, it)
            }
        }
    }

}
