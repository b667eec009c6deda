/*
 * Shows a Coil subcompose image's content only once its painter reaches the Success state. While
 * the image is loading or after an error, AnimatedVisibility keeps it hidden, and a later success
 * animates it in.
 */
package splash

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer

import coil.compose.SubcomposeAsyncImageScope
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageContent

object SubcomposeVisibilityContent {

    val content: @Composable SubcomposeAsyncImageScope.() -> Unit = {
        val scope = this
        val visible = scope.painter.state is AsyncImagePainter.State.Success
        AnimatedVisibility(
            visible = visible,
            content = {
                scope.SubcomposeAsyncImageContent()
            }
        )
    }
}
