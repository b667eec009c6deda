package app.ui2

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * Suspends until the pointer input is cancelled and never returns normally.
 */
suspend fun PointerInputScope.emptyTapGestureCoroutine() {
    // Consumes taps without reacting to them
    detectTapGestures(onTap = { })
}
