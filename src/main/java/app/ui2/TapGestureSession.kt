/*
 * Listens for taps on the pointer scope and routes each tap to a CallbackLambda built from onTap
 * and 2.
 */
package app.ui2

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope

class TapGestureSession(
    private val onTap: () -> Unit
) : suspend (PointerInputScope) -> Unit {
    override suspend fun invoke(scope: PointerInputScope) {
        val b = CallbackLambda(onTap, 2)
        scope.detectTapGestures(onTap = b)
    }
}
