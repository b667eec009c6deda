/*
 * Animates the list to the item after index, and does nothing while the state is null.
 */
package app.reader

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState

//列表滚动到下一项的协程
suspend fun scrollNextItem(index: Int,listState : MutableState<LazyListState?>) {
    listState.value?.animateScrollToItem(index+1)
}
