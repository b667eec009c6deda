/*
 * Acts as composable content whose behavior depends on kind. Kind 0 treats value as the title
 * String and draws a ThemedSurface with a title text and a ComicListPaddingContent over state. Any
 * other kind treats value as a coroutine scope and the first argument as a LoadingState, and
 * renders dismiss and confirm buttons with remembered callbacks. Pairing a kind with the wrong
 * value or state type fails at the casts.
 */
package app.signin.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambda
import app.pelnefen.DialogDismissAction
import app.dialog.LoadingState
import lambdas.AnimatedContentLambda
import app.purchase.NoticeCallback as LaunchAction
import kotlinx.coroutines.CoroutineScope as TaskScope
import app.ui.SurfaceComposables
import app.widgets.DialogWidgets

class DialogHostContent(
    val value: Any?,
    val state: MutableState<*>,
    val kind: Int,
) : AnimatedContentLambda {
    override fun invoke(scopeArg: Any?, valueArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        when (this.kind) {
            0 -> {
                // Content of the event host: a titled surface
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                // Skips only when bit 0x80 is set and the lowest bit is clear. For example,
                // changed 128 skips on a skipping composer, while 129 forces the surface to be
                // drawn.
                if ((changed and 0x81) == 128 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    SurfaceComposables.ThemedSurface(
                        0L, false, null,
                        composableLambda(composer, -2032561188, true, TitleTextContent(value as String, 1)), null,
                        composableLambda(composer, 312322807, true, ComicListPaddingContent(state as MutableState<Any?>)), composer, 199728, 21,
                    )
                }
                return Unit
            }
            else -> {
                // Content of a dialog: dismiss and confirm buttons
                val dialog = scopeArg as LoadingState
                val composer = composerArg as Composer
                composer.startReplaceableGroup(-955222765)
                val dialogChanged = composer.changedInstance(dialog)
                var dismiss = composer.rememberedValue()
                val empty = Composer.Empty
                // The dismiss callback is rebuilt only when a different LoadingState instance
                // arrives, so the buttons keep a stable lambda across passes.
                if (dialogChanged || dismiss === empty) {
                    dismiss = DialogDismissAction(dialog, 13)
                    composer.updateRememberedValue(dismiss)
                }
                val onDismiss = dismiss as Function0<*>
                composer.endReplaceableGroup()
                composer.startReplaceableGroup(-955221222)
                val scope = this.value as TaskScope
                // Both checks run through the non-short-circuit or. state is not a key, so a new
                // state object alone does not rebuild the confirm callback; state must be a
                // MutableLongState in this branch.
                val changed = composer.changedInstance(scope) or composer.changedInstance(dialog)
                var confirm = composer.rememberedValue()
                if (changed || confirm === empty) {
                    confirm = LaunchAction(10, scope, dialog, state as MutableLongState)
                    composer.updateRememberedValue(confirm)
                }
                val onConfirm = confirm as Function0<*>
                composer.endReplaceableGroup()
                DialogWidgets.DialogButtons(onDismiss, onConfirm, composer, 0)
                return Unit
            }
        }
    }
}
