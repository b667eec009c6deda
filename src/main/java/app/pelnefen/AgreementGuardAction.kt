/*
 * Guards a callback by kind. Kind 0 runs action only while state is true, and otherwise shows a
 * toast with duration 3000 asking the user to agree to the User Agreement first. Any other kind
 * sets state to false and then runs action.
 */
package app.pelnefen

import androidx.compose.runtime.MutableState
import ui.toast.ToastMessage
import ui.toast.ToastStyle
import ui.toast.ToastUtil

class AgreementGuardAction(
    private val kind: Int,
    private val state: MutableState<Boolean>,
    private val action: () -> Unit,
) : () -> Unit {

    override fun invoke() {
        when(kind) {
            0 -> {
                if (state.value) {
                    action()
                } else {
                    ToastUtil.show(ToastMessage().apply {
                        style = ToastStyle(5)
                        duration = 3000
                        text = "Please agree to the User Agreement first."
                    })
                }
            }
            else -> {
                state.value = false
                action()
            }
        }

    }
}
