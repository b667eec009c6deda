/*
 * Suspends on the pointer scope, detecting taps without any handlers, until its coroutine is
 * cancelled.
 */
package app.pelnefen

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope

class TapGestureCoroutine(
    private val pointerScope: PointerInputScope,
) {
    suspend operator fun invoke() {
        pointerScope.detectTapGestures()
    }
}
