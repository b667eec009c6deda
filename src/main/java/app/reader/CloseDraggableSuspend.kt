/*
 * Animates the drawer's anchored drag state to CLOSED, starting from the velocity the state
 * recorded for the last drag.
 */
package app.reader

import app.reader.DrawerAnchor as ReaderDrawerValue
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.animateToWithDecay as animateTo

@OptIn(ExperimentalFoundationApi::class)
suspend fun CloseDraggableSuspend(state: AnchoredDraggableState<ReaderDrawerValue>) {
    state.animateTo(ReaderDrawerValue.CLOSED, state.lastVelocity)
}
