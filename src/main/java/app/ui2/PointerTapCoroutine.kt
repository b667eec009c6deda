/*
 * Suspends in a pointer input scope and calls onTap for each detected tap until cancelled.
 */
package app.ui2

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope

suspend fun PointerInputScope.pointerTapCoroutine(onTap: () -> Unit) {
    detectTapGestures(onTap = { onTap() })
}
