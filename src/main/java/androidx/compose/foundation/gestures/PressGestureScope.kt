/*
 * Declares two suspend operations for press gesture handlers that also act as a Density.
 */
package androidx.compose.foundation.gestures

import androidx.compose.ui.unit.Density

interface PressGestureScope : Density {
    suspend fun G(): Unit

    suspend fun i1(): Boolean
}
