/*
 * Composable content for AnimatedVisibility that shows a single ellipsized line of text in a color
 * held as packed Long bits.
 */
package app.ui3

import androidx.compose.runtime.Composer
import app.compose.runComposable
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow

class TextVisibilityContent(
    private val color: Long,
    private val textProvider: () -> String?
): @Composable (AnimatedVisibilityScope) -> Unit {
    /** Function3.invoke: the Compose compiler leaves it out of a class of a composable type. */
    fun invoke(p1: Any?, composer: Any?, changed: Any?): Any? = (composer as Composer).runComposable { invoke(p1 as AnimatedVisibilityScope) }

    @Composable
    override fun invoke(scope: AnimatedVisibilityScope) {
        // The provider is called on each composition, and a null result shows the text "Unknown".
        Text(text = textProvider() ?: "Unknown", color = Color(color.toULong()), overflow = TextOverflow.Ellipsis, maxLines = 1)
    }
}
