/*
 * One close-icon lambda, created once with the object, used as the remove surface's content.
 */
package app.signin.ui

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable

/** Content of the round remove-item surface. */
object SurfaceSingletons {
    val content: @Composable () -> Unit = {
        Icon(Icons.Filled.Close, contentDescription = null)
    }
}
