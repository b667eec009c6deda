/*
 * Ticks once a second while the coroutine is active, writing the time left until endTimeProvider's
 * moment into timerState as a clock string. It stops after writing zero.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

suspend fun CoroutineScope.countdownTimerLoop(
    endTimeProvider: () -> Long,
    timerState: MutableState<String>
) {
    while (isActive) {
        delay(1000)
        val diff = (endTimeProvider() - System.currentTimeMillis()).coerceAtLeast(0L)
        val hours = diff / 3600000
        val minutes = (diff / 60000) % 60
        val seconds = (diff / 1000) % 60
        // Example: 3,725,000 ms left gives 1 hour, 2 minutes and 5 seconds, shown as 01:02:05.
        // Under an hour the hours field is dropped, as in 02:05.
        timerState.value = if (hours > 0)
            String.format("%02d:%02d:%02d", hours, minutes, seconds)
        else
            String.format("%02d:%02d", minutes, seconds)
        if (diff == 0L) break
    }
}
