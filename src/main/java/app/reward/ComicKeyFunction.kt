package app.reward

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composer
import app.compose.runComposable
import app.ui.ThemedContentSlot

/**
 * The profile page's container in SurfaceComposables.ThemedSurface: the page on the theme's
 * background colour, as ThemedContentSlot draws a surface colour.
 */
object ComicKeyFunction : (Any?, Composer, Int) -> Any? {
    @JvmField
    val instance = this

    @Suppress("UNCHECKED_CAST")
    override fun invoke(content: Any?, composer: Composer, changed: Int) {
        val color = composer.runComposable { MaterialTheme.colors.background }.value.toLong()
        ThemedContentSlot(color)(content as (Composer, Int) -> Unit, composer, changed)
    }
}
