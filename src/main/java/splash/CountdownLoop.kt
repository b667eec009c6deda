package splash

import androidx.compose.runtime.MutableIntState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

// Ticks once per second three times; the shown count is never lowered to zero.
suspend fun CoroutineScope.countdownLoop(
    onFinished: () -> Unit,
    countState: MutableIntState
) {
    var remaining = 3
    while (remaining > 0) {
        delay(1000L)
        if (!isActive) return
        val newCount = countState.intValue - 1
        // With countState starting at 3, the shown count goes 2, then 1, then stays at 1 on the
        // third tick.
        if (newCount != 0) {
            countState.intValue = newCount
        }
        remaining--
    }
    if (!isActive) return
    onFinished()
}
