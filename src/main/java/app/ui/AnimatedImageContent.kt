/*
 * AnimatedImageContent draws an optional Painter at full width, with its height wrapped to the
 * image and scaled to fit. A null value draws nothing. The scope argument is ignored.
 */
package app.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import lambdas.AnimatedContentLambda
import androidx.compose.foundation.layout.wrapContentHeight

class AnimatedImageContent(
    private val modifier: Modifier
) {
    @Composable
    fun invoke(scope: Any, value: Any?) {
        val painter = value as Painter?
        if (painter != null) {
            Image(
                painter = painter,
                contentDescription = "",
                modifier = modifier.fillMaxWidth(1.0f).wrapContentHeight(),
                contentScale = ContentScale.Fit
            )
        }
    }
}
