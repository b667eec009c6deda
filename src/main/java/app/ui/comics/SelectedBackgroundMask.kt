package app.ui.comics

import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.ScaleKt
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.PainterResources_androidKt
import com.toonink.funcomics.R
import lambdas.LazyItemContent

/**
 * Animated-visibility content drawing the selected-item background mask, scaled up twice.
 */
object SelectedBackgroundMask : LazyItemContent {
    override fun invoke(scope: Any?, composerArg: Any?, changed: Any?): Any? {
        val composer = composerArg as Composer
        // The 2.0 scale is applied after the full-height size, so the mask appears at twice that
        // size.
        val modifier = ScaleKt.a(SizeKt.c(Modifier.Companion, 1.0f), 2.0f)
        val contentScale = ContentScale.Companion.c
        ImageKt.a(
            PainterResources_androidKt.a(R.drawable.ic_selected_bg_mask, composer), null, modifier, null,
            contentScale, 0.0f, null, composer, 25016, 104
        )
        return Unit
    }
}
