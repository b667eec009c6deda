/*
 * Renders one lazy-list item as a circular Surface in the theme's primary color at half opacity.
 * Its click callback is a RemoveItemAction of kind 0 over listState at this item's index,
 * remembered until listState or index changes.
 */
@file:Suppress("OPT_IN_USAGE_ERROR")

package app.signin.ui

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import bg.LazyItemContent
import app.compose.runComposable

class AnimatedSurfaceContent(
    val index: Int,
    val listState: MutableState<*>,
) : LazyItemContent {
    override fun invoke(scopeArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as Composer
        val shape: RoundedCornerShape = CircleShape
        val color = composer.runComposable { MaterialTheme.colors }.primary.copy(alpha = 0.5f)
        composer.startReplaceableGroup(-876159028)
        // The non-short-circuit or makes both changed calls run every time. Each call compares its
        // value against its own slot in the composition, so skipping one would shift the slots
        // read after it.
        val changed = composer.changed(listState) or composer.changed(index)
        var onClick = composer.rememberedValue()
        if (changed || onClick === Composer.Empty) {
            // Clicking the surface removes this item from the list
            onClick = RemoveItemAction(index, 0, listState)
            composer.updateRememberedValue(onClick)
        }
        val result = onClick as Function0<*>
        composer.endReplaceableGroup()
        composer.runComposable { Surface(onClick = result as () -> Unit, shape = shape, color = color, content = SurfaceSingletons.content) }
        return Unit
    }
}
