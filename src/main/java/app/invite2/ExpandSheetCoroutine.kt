package app.invite2

import androidx.compose.material.ModalBottomSheetState

// Opens the sheet half-expanded where it has that state, else fully expanded.
suspend fun expandSheet(sheetState: ModalBottomSheetState) {
    // Suspends until the animation finishes or the calling coroutine is cancelled.
    return sheetState.show();
}
