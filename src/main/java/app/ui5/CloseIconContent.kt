/*
 * Provides content for an AnimatedVisibility block: a black close icon sized 20dp with 4dp of
 * start padding. Padding comes before size in the modifier chain, so the drawn icon stays 20dp
 * while it takes 24dp of horizontal space.
 */
package app.ui5

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

object CloseIconContent {

    val content: @Composable AnimatedVisibilityScope.() -> Unit = {
        val modifier = Modifier
            .padding(start = 4.dp)
            .size(20.dp)
        Icon(
            Icons.Filled.Close,
            modifier = modifier,
            contentDescription = "Close Button",
            tint = Color.Black
        )
    }
}
