/*
 * Emits the mask image each time it is invoked, with no skip check; the scope and flag arguments
 * are received but not read.
 */
package app.ui.comics

import androidx.compose.foundation.Image
import app.compose.runComposable
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import com.toonink.funcomics.R
import bg.LazyItemContent

/**
 * Animated-visibility content drawing the selected-item background mask, scaled up twice.
 */
object SelectedBackgroundMask : LazyItemContent {
    override fun invoke(scope: Any?, composerArg: Any?, changed: Any?): Any? {
        val composer = composerArg as Composer
        // scale(2.0f) enlarges only the drawing, around its center. The image keeps its measured
        // height while appearing twice as large.
        val modifier = Modifier.fillMaxHeight(1.0f).scale(2.0f)
        val contentScale = ContentScale.FillHeight
        composer.runComposable { Image(
            painterResource(R.drawable.ic_selected_bg_mask), null, modifier,
            contentScale = contentScale)
        }
        return Unit
    }
}
