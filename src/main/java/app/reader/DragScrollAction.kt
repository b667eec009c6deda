package app.reader

import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntSize
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

// Top third of the container scrolls back, middle third toggles the menu, bottom third scrolls forward.
internal suspend fun dragScrollAction(
    offset: Offset,
    pageEdgeReached: () -> Boolean,
    listState: LazyListState,
    scrollBy: Float,
    onMenuToggleReader: () -> Unit,
    containerSize: MutableState<IntSize>,
) {
    val y = offset.y
    val third = (containerSize.value.height / 3f)
    when {
        // Example with height 900: y from 0 to 300 scrolls back. A tap exactly on 300 lands here.
        y >= 0f && y <= third -> {
            if (pageEdgeReached()) listState.scrollBy(-scrollBy)
        }
        // From 300 to 600 toggles the menu. Anything above that, or a negative y, scrolls forward.
        y <= containerSize.value.height * 2 / 3f && third <= y -> onMenuToggleReader()
        else -> {
            if (pageEdgeReached()) listState.scrollBy(scrollBy)
        }
    }
}

/**
 * [dragScrollAction] as the coroutine body that ListScrollOffsetHandler launches for a tap; the
 * offset comes boxed, as a Function1 hands it on. The continuation argument is not read.
 */
class DragScrollAction(
    private val offset: Any,
    private val pageEdgeReached: () -> Boolean,
    private val listState: LazyListState,
    private val scrollBy: Float,
    private val onMenuToggleReader: () -> Unit,
    private val containerSize: MutableState<IntSize>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        dragScrollAction(offset as Offset, pageEdgeReached, listState, scrollBy, onMenuToggleReader, containerSize)
}
