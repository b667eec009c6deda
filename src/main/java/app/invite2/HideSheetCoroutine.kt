/*
 * Animates the given modal sheet to hidden, suspending until it finishes.
 */
package app.invite2

import androidx.compose.material.ModalBottomSheetState

suspend fun hideSheet(sheetState: ModalBottomSheetState) {
    return sheetState.hide();
}
