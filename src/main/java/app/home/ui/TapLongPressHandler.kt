/*
 * Calls onTap once for each completed tap; other tap callbacks keep defaults.
 */
package app.home.ui

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope

suspend fun PointerInputScope.tapLongPress(onTap: () -> Unit) = detectTapGestures { onTap() }
