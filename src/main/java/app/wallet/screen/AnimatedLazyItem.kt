/*
 * Wraps one lazy-list item so its content slides and fades in or out as a visibility predicate
 * changes. The predicate is read on every recomposition of the item, and a fixed 1dp spacer
 * follows the animated block in every state.
 */
package app.wallet.screen

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.LazyItemContent

class AnimatedLazyItem(private val isVisible:() -> Boolean, private val content: @Composable AnimatedVisibilityScope.() -> Unit): LazyItemContent<LazyItemScope> {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        // Entering expands vertically while fading in, and leaving shrinks while fading out, so
        // neighbouring items move smoothly.
        AnimatedVisibility(
            visible =  isVisible(),
            enter = expandVertically() + fadeIn(),
            exit = shrinkVertically() + fadeOut(),
            content = content
        )

        // This spacer is outside the animation, so the item is at least 1dp tall even when the
        // content is hidden.
        Spacer(modifier = Modifier.size(1.dp))
    }
}
