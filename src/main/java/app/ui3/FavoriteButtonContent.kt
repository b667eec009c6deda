/*
 * Fills the favourite button with an icon that swaps through an animation whenever the favourite
 * state flips, beside a bold, localized label. The state arrives as a lambda and is read once per
 * composition here. That boolean is the AnimatedContent target. FavoriteIconContent draws the icon
 * for each state.
 */
package app.ui3

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.togetherWith as with
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.toonink.funcomics.R

@Composable
internal fun RowScope.FavoriteButtonContent(
    isFavorite: () -> Boolean,
) {
    Row(
        Modifier.padding(horizontal = 20.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Calling the lambda here places the state read in this composable's composition.
        val isFav = isFavorite()

        // When isFav changes, the old icon scales down and fades out while the new one scales up
        // and fades in. The with alias is togetherWith, so both run at the same time.
        // FavoriteIconContent receives the animation scope and the state being shown.
        AnimatedContent(isFav,
            transitionSpec = { scaleIn() + fadeIn() with scaleOut() + fadeOut() },
            label = "",
            content = { FavoriteIconContent(this, it) }
        )

        Column {
            val str = stringResource(id = R.string.favorite)
            // Setting the line height equal to the 16sp font size keeps the label from adding
            // extra leading inside the button's height.
            Text(
                str,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                lineHeight = 16.sp
            )
        }
    }
}
