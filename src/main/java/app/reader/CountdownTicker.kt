/*
 * Refreshes a countdown's text and color once a second until the scope is cancelled or
 * shouldContinue returns false. The first update comes only after a one-second wait.
 */
package app.reader

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

suspend fun CountdownTicker(scope: CoroutineScope, shouldContinue: () -> Boolean, targetTime: () -> Long, onFinished: () -> Unit, colorState: MutableState<Color>, textState: MutableState<String>) {
    while (scope.isActive && shouldContinue()) {
        delay(1000)
        val remain = targetTime() - System.currentTimeMillis()
        // Once time is up, onFinished runs on every tick for as long as the loop continues. At
        // exactly zero it also shows "00:00".
        if (remain <= 0) onFinished()
        if (remain >= 0) {
            // For example, 3,725,000 ms gives 1 hour, 2 minutes and 5 seconds, shown as
            // "01:02:05".
            val hours = remain/(1000*60*60)
            val minutes = (remain/(1000*60))%60
            val seconds = (remain/1000)%60
            // The color turns red for the last minute or less, and is green otherwise.
            colorState.value = Color(if (remain<=1000*60) 0xFFFF2F41 else 0xFF39C467)
            textState.value =  if (hours>0) "%02d:%02d:%02d".format(hours, minutes, seconds) else "%02d:%02d".format(minutes, seconds)
        }
    }
}
