/*
 * Suspends while detecting taps in this pointer input scope, calling onTap for each tap.
 */
package app.signin.ui

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope

suspend fun PointerInputScope.tapGestureCoroutine(
    onTap: () -> Unit,
) {
    detectTapGestures(
        onTap = { onTap() }
    )
}
