/*
 * Content for an animated favorite toggle, where the Boolean target state chooses both the icon
 * drawable and its tint.
 */
package app.ui3

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.toonink.funcomics.R

object FavoriteIconContent {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        targetState: Boolean
    ) {
        // True shows the favorited drawable tinted with the theme's primary color. False shows the
        // default drawable with Color.Unspecified, which makes the Material Icon draw the
        // painter's own colors.
        Icon(
            painter = painterResource(
                id = if (targetState != false) {
                    R.drawable.ic_favorited_detail
                } else {
                    R.drawable.ic_favorite_default
                }
            ),
            contentDescription = "",
            tint = if (targetState != false) {
                MaterialTheme.colors.primary
            } else {
                Color.Unspecified
            }
        )
    }
}
