package app.home2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

// Moves to the next page every 10 seconds, wrapping around, while the scope is active
suspend fun CoroutineScope.AutoAdvance(
    onIndexChange: ((index: Int) -> Unit),
    pages: State<List<*>>,
    index: MutableState<Int>
) {
    if (!isActive) return
    // The first advance only comes after a full 10-second wait.
    delay(10000)
    while (true) {
        // The size is read on every tick, so the index wraps correctly even if the list changes.
        // For example, index 4 of 5 pages goes to 0.
        if (pages.value.isNotEmpty() && isActive) onIndexChange(
            (index.value + 1) % pages.value.size
        )
        if (!isActive) return
        delay(10000)
    }
}
