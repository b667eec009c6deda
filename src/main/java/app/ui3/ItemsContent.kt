package app.ui3

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Top bar of the comic detail page: the row tints in once the list scrolls away from its top
 * ([ScrollTopButton]); [onClick] is the leading icon's action and [onAction] the trailing one's.
 */
class ItemsContent(
    private val onClick: () -> Unit,
    private val listState: LazyListState,
    private val onAction: () -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        ScrollTopButton(Modifier, onClick, listState, onAction)
    }
}
