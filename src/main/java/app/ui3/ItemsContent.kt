package app.ui3

import androidx.compose.runtime.Composer
import app.compose.runComposable
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.ui.Modifier

/**
 * Top bar of the comic detail page: the row tints in once the list scrolls away from its top
 * ([ScrollTopButton]); its leading arrow scrolls the list back to the top, and [onAction] is the
 * trailing icon's action. [onClick] (MangaDetailScreen's onDelete) is the user's state that the
 * list body reads, no action of the bar.
 */
class ItemsContent(
    private val onClick: () -> Unit,
    private val listState: LazyListState,
    private val onAction: () -> Unit,
) : @Composable () -> Unit {
    /** Function2.invoke: the Compose compiler leaves it out of a class of a composable type. */
    fun invoke(composer: Any?, changed: Any?): Any? = (composer as Composer).runComposable { invoke() }

    @Composable
    override fun invoke() {
        val scope = rememberCoroutineScope()
        ScrollTopButton(Modifier, { scope.launch { listState.animateScrollToItem(0) } }, listState, onAction)
    }
}
