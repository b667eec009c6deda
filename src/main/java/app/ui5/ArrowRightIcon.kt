/*
 * Provides row content that draws the auto-mirrored right-arrow icon, which flips to point left in
 * right-to-left layouts. Its accessibility description is "more".
 */
package app.ui5

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.runtime.Composable

object ArrowRightIcon {

    val content: @Composable RowScope.() -> Unit = {
        Icon(
            Icons.AutoMirrored.Filled.KeyboardArrowRight,
            contentDescription = "more"
        )
    }
}
