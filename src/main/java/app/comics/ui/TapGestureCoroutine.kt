/*
 * Wraps onTap in a pointer-input block that runs detectTapGestures, for use with
 * Modifier.pointerInput.
 */
package app.comics.ui

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope

fun TapGestureCoroutine(onTap: () -> Unit): suspend PointerInputScope.() -> Unit = {
    detectTapGestures(onTap = {
        onTap()
    })
}
