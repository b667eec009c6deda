/*
 * Snaps a drawer's anchored drag state without animating: to OPEN when asked to open, and to
 * CLOSED only if it currently rests at OPEN, otherwise leaving it alone.
 */
package app.reader

import app.reader.DrawerAnchor as ReaderDrawerValue
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.snapTo

@OptIn(ExperimentalFoundationApi::class)
suspend fun AnchoredToggleSuspend(open: Boolean, state: AnchoredDraggableState<ReaderDrawerValue>) {
    if (open) {
        state.snapTo(ReaderDrawerValue.OPEN)
    } else if (state.currentValue == ReaderDrawerValue.OPEN) {
        state.snapTo(ReaderDrawerValue.CLOSED)
    }
}
