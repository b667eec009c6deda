/*
 * Waits for taps in a pointer input scope, calling onTap for each, and stays suspended until
 * cancelled.
 */
package app.reader

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope

suspend fun PointerInputScope.TapGestureSuspend(onTap: () -> Unit) {
    detectTapGestures(onTap = { onTap() })
}
