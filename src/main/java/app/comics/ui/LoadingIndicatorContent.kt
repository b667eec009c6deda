/*
 * Shows a 24dp circular progress indicator with horizontal padding. It is typed as
 * AnimatedVisibility content so it can be passed straight to a slot expecting that lambda type.
 */
package app.comics.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

val LoadingIndicatorContent: @Composable AnimatedVisibilityScope.() -> Unit = {
    CircularProgressIndicator(
        modifier = Modifier
            .padding(horizontal = 8.dp)
            .size(24.dp)
    )
}
