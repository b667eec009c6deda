/*
 * A composable that draws the cancel-search label as tappable text clipped to a circle and calls
 * the supplied onClick when tapped. It has the shape of AnimatedVisibility content, so it receives
 * an AnimatedVisibilityScope but does not read it. The text colour is whatever withAlpha gives for
 * 0.8f.
 */
package app.home

import androidx.compose.runtime.Composer
import app.compose.runComposable
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AlphaColors.withAlpha as themeColor
import com.toonink.funcomics.R

class CancelSearchButton(
    private val onClick: () -> Unit,
) : @Composable (AnimatedVisibilityScope) -> Unit {
    /** Function3.invoke: the Compose compiler leaves it out of a class of a composable type. */
    fun invoke(p1: Any?, composer: Any?, changed: Any?): Any? = (composer as Composer).runComposable { invoke(p1 as AnimatedVisibilityScope) }

    @Composable
    override fun invoke(
        scope: AnimatedVisibilityScope,
    ) {
        val primaryColour = themeColor(0.8f)
        val onClickAction = onClick
        val rounded = CircleShape
        // Clip comes before clickable so the press ripple is bounded by the circle. Padding comes
        // after clickable, so the 8dp on each side lies inside the tappable area and widens the
        // touch target.
        val modifier =
            Modifier
                .clip(shape = rounded)
                .clickable(onClick = onClickAction)
                .padding(horizontal = 8.dp)

        Text(
            text = stringResource(R.string.cancel_search),
            modifier = modifier,
            color = primaryColour,
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium,
        )
    }
}
