/*
 * Installs tap detection on the pointer scope with a LambdaDispatcher built with 10 as the tap
 * handler; detectTapGestures suspends while gestures are handled.
 */
package app.ui2

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope
import app.ui.LambdaDispatcher

class TapGestureDefaultHandler : suspend (PointerInputScope) -> Unit {
    override suspend fun invoke(scope: PointerInputScope) {
        val b = LambdaDispatcher(10)
        scope.detectTapGestures(onTap = b as (androidx.compose.ui.geometry.Offset) -> Unit)
    }
}
