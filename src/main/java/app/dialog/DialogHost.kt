/*
 * Keeps a list of LoadingHost entries in Compose state and renders each entry in list order.
 */
package app.dialog

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.currentComposer

// region: Dialog Host
class DialogHost(dialogs: () -> List<LoadingHost>) {
    @JvmField val hostsState: Lazy<MutableState<List<LoadingHost>>> = lazy { mutableStateOf(dialogs()) }
    /**
     * This property delegates to the lazy holder, so the first read runs the dialogs factory.
     */
    private val dialogsState: MutableState<List<LoadingHost>> by hostsState

    @Composable
    fun RenderDialogs() {
        dialogsState.value.forEach { dialog -> dialog.render(0, currentComposer) }
    }
}
// endregion
