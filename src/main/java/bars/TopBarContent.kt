package bars

import actions.SwitchLambda
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import app.compose.runComposable
import app.dialog.ConfirmDialog
import app.dialog.LoadingState

/**
 * Content of a confirmation dialog built with rememberDialogState. Kind 1 is the library's delete
 * prompt for the selected comics; confirming runs [onConfirm] and then closes the dialog
 * (SwitchLambda kind 13), cancelling only closes it.
 */
class TopBarContent(private val onConfirm: Function0<*>, private val kind: Int) : Function4<LoadingState, Any?, Composer, Int, Unit> {
    override fun invoke(dialog: LoadingState, data: Any?, composer: Composer, changed: Int) {
        val title = if (kind == 1) "Delete the selected comics?" else "Are you sure?"
        val confirm = SwitchLambda(13, onConfirm, dialog)
        composer.runComposable {
            ConfirmDialog(
                title = title,
                confirmColor = Color(0xFFE33B62),
                onCancel = { dialog.hide() },
                onConfirm = { confirm() },
            )
        }
    }
}
