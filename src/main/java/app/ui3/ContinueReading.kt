/*
 * Exposes, as a static field for Java callers, a composable that draws the filled back arrow
 * without a content description.
 */
package app.ui3

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable

/** Icon of a toolbar's navigation button. */
object ContinueReading {
    @JvmField
    val content: @Composable () -> Unit = { Icon(Icons.Filled.ArrowBack, contentDescription = null) }
}
