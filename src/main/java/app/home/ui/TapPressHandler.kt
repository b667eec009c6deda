/*
 * Suspends while detecting taps in this pointer scope, calling onTap per tap.
 */
package app.home.ui

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope

suspend fun PointerInputScope.tapPress(onTap: () -> Unit) = detectTapGestures { onTap() }
