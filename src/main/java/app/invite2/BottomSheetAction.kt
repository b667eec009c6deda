package app.invite2

import androidx.compose.material.ModalBottomSheetState
import app.logging.EventTracker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Mode 0 logs the invite click and opens the sheet; any other mode hides it.
class BottomSheetAction(
    private val scope: CoroutineScope,
    private val state: ModalBottomSheetState,
    private val mode: Int,
) : () -> Unit {
    override fun invoke() {
        // Any nonzero mode hides the sheet without logging; InviteSheet passes 1 for back presses.
        if (this.mode != 0) {
            scope.launch { hideSheet(state) }
        } else {
            // This is logged before the launch, so it is recorded even if the expand is cancelled.
            EventTracker.log("invite_invitenow_click")
            scope.launch { expandSheet(state) }
        }
    }
}
