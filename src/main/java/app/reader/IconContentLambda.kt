/*
 * Supplies the content drawn for each painter that an animated-content transition shows: a 24 dp
 * icon tinted with the content color that pairs with the theme's primary color.
 */
package app.reader

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.contentColorFor
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp
import app.compose.runComposable

object IconContentLambda : (AnimatedContentScope, Painter, Composer, Int) -> Unit {
    override fun invoke(
        AnimatedContent: AnimatedContentScope,
        icon: Painter,
        composer: Composer,
        changedFlags: Int,
    ) {
        // The icon has an empty content description, and the scope and flags arguments are not
        // read.
        composer.runComposable { Icon(
            icon,
            "",
            Modifier.size(24.dp),
            contentColorFor(MaterialTheme.colors.primary),
        ) }
    }
}
