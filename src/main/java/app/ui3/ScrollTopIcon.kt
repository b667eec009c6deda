/*
 * Shows a scroll-to-top arrow button that fades in and out with the caller's visibility flag and
 * passes taps to the caller's callback.
 */
package app.ui3

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.toonink.funcomics.R

/** Scroll-to-top arrow, faded in while [visible] (the list is scrolled away from its top). */
@Composable
fun ScrollTopIcon(visible: Boolean, onClick: () -> Unit) {
    // Once the fade-out finishes, the button leaves composition and takes no more taps.
    AnimatedVisibility(visible = visible, enter = fadeIn(), exit = fadeOut()) {
        IconButton(onClick = onClick) {
            Icon(Icons.Filled.KeyboardArrowUp, contentDescription = stringResource(R.string.scroll_to_top))
        }
    }
}
