package itemlist

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Effect run by LibraryScreens.ItemListScreen each time its items change: a selection that is no
 * longer among the items is replaced by the first item (or cleared when there are none).
 */
class ItemsEffect(
    private val selection: MutableState<*>,
    private val items: State<*>,
    private val completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        val current = (items.value as List<*>?).orEmpty()
        if (selection.value == null || selection.value !in current) {
            (selection as MutableState<Any?>).value = current.firstOrNull()
        }
    }
}
