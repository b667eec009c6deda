/*
 * Wraps one click action for toolbar use. The composable invoke picks a navigation icon or an
 * action icon based on kind. removeDialog builds a remove confirmation that runs through the same
 * action. The navigation icon hands onClick straight to IconButton, while the action icon first
 * wraps it in a DeferredAction.
 */
package app.ui3

import actions.SwitchLambda
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.compose.runComposable
import app.compose.asComposable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import app.pelnefen.DialogDismissAction
import app.dialog.ConfirmDialog
import app.dialog.LoadingState
import app.premium.DeferredAction
import app.purchase2.ToolbarIconLambda

/** Toolbar pieces around one click action; as a composable, [kind] 0 is the navigation icon, others the action icon. */
class ToolbarLambda(private val onClick: () -> Unit, private val kind: Int = 2) : @Composable (RowScope, Color) -> Unit {
    /** Function4.invoke: the Compose compiler leaves it out of a class of a composable type. */
    fun invoke(p1: Any?, p2: Any?, composer: Any?, changed: Any?): Any? = (composer as Composer).runComposable { invoke(p1 as RowScope, (p2 as Color)) }

    @Composable
    override fun invoke(scope: RowScope, color: Color) = if (kind == 0) navigationIcon(scope, color) else actionIcon(scope, color)

    @Composable
    fun navigationIcon(scope: RowScope, color: Color) {
        IconButton(onClick = onClick, content = ContinueReading.content)
    }

    @Composable
    fun removeDialog(dialog: LoadingState, state: State<*>) {
        val color = MaterialTheme.colors.primary
        // Both actions are remembered with dialog as the key, so a new dialog instance gets fresh
        // actions while recomposition with the same dialog reuses them.
        val dismiss = remember(dialog) { DialogDismissAction(dialog, 8) }
        val confirm = remember(dialog) { SwitchLambda(13, onClick, dialog) }
        ConfirmDialog(
            title = "Removing",
            message = "Are you sure you want to remove these comics?",
            confirmColor = color,
            onCancel = dismiss,
            onConfirm = confirm as () -> Unit
        )
    }

    @Composable
    fun actionIcon(scope: RowScope, color: Color) {
        // Keyed on onClick, so the wrapper is rebuilt only when a different action is supplied.
        val cb = remember(onClick) { DeferredAction(onClick, 20) }
        // The color reaches the icon lambda as its raw packed bits, with the ULong value
        // reinterpreted as a Long.
        IconButton(onClick = cb as () -> Unit, content = ToolbarIconLambda(color.value.toLong()).asComposable())
    }
}
