package app.ui.comics

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.compose.runComposable
import app.ui3.ItemContent

/**
 * The edit-mode bar of a comics tab (select all, delete the selection, leave the edit mode),
 * sliding up from the bottom when it enters the composition.
 */
@Composable
fun AnimatedTabContent(modifier: Modifier, onSelectAll: () -> Unit, onDelete: () -> Unit, onCancel: () -> Unit) {
    // Starts hidden and targets visible, so the bar animates in on first composition.
    val visible = remember { MutableTransitionState(false).apply { targetState = true } }
    Box(modifier) {
        AnimatedVisibility(
            visibleState = visible,
            enter = slideInVertically { it } + fadeIn(),
            exit = slideOutVertically { it } + fadeOut(),
        ) {
            ItemContent(onSelectAll, onDelete, onCancel, 2)(this)
        }
    }
}

/** [AnimatedTabContent] in the (arguments..., composer, changed) form ComposeLambda's restart calls. */
@JvmName("AnimatedTabContentRestart")
fun AnimatedTabContent(modifier: Modifier, onSelectAll: () -> Unit, onDelete: () -> Unit, onCancel: () -> Unit, composer: Composer, changed: Int) =
    composer.runComposable { AnimatedTabContent(modifier, onSelectAll, onDelete, onCancel) }
