/*
 * Shows the list held in items as a full-screen horizontal pager inside a LoadingState dialog,
 * with each page drawn by PagerImagePage. While the dialog is visible, it routes the back key to a
 * DialogDismissAction of kind 4.
 */
package app.signin.ui

import app.compose.asComposable
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambda
import app.pelnefen.DialogDismissAction
import app.pelnefen.StateReader
import app.dialog.LoadingState
import lambdas.AnimatedContentLambda
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.compose.runComposable

class PagerDialogContent(
    val state: MutableIntState,
    val items: MutableState<*>,
) : AnimatedContentLambda {
    override fun invoke(
        dialogArg: Any?,
        stateArg: Any?,
        composerArg: Any?,
        changedArg: Any?,
    ): Any? {
        val dialog = dialogArg as LoadingState
        val composer = composerArg as Composer
        val current = state.intValue
        // The stored index is clamped between zero and the list size. For a five-item list, -1
        // becomes 0 and 2 stays 2.
        val initialPage = current.coerceIn(0, (items.value as List<*>).size)
        composer.startReplaceableGroup(-640077504)
        val itemsChanged = composer.changed(items)
        var pageCount = composer.rememberedValue()
        val empty = Composer.Empty
        if (itemsChanged || pageCount === empty) {
            pageCount = StateReader(2, items)
            composer.updateRememberedValue(pageCount)
        }
        val result = pageCount as Function0<*>
        composer.endReplaceableGroup()
        // rememberPagerState applies initialPage only when the pager state is first created, so
        // later changes to state do not move the pager. The page count comes from the StateReader
        // over items, which is remembered until items changes.
        composer.runComposable { HorizontalPager(
            rememberPagerState(initialPage, pageCount = result as () -> Int), Modifier.fillMaxSize(),
            pageContent = composableLambda(composer, -81393209, true, PagerImagePage(items, dialog)).asComposable<@Composable PagerScope.(Int) -> Unit>(),
        ) }
        // visible is read during composition and decides whether BackHandler intercepts back
        // presses; when it is false, back goes to other handlers.
        val visible = dialog.visible.value as Boolean
        composer.startReplaceableGroup(-640054296)
        val dialogChanged = composer.changedInstance(dialog)
        var onBack = composer.rememberedValue()
        if (dialogChanged || onBack === empty) {
            onBack = DialogDismissAction(dialog, 4)
            composer.updateRememberedValue(onBack)
        }
        val result2 = onBack as Function0<*>
        composer.endReplaceableGroup()
        composer.runComposable { BackHandler(visible, result2 as () -> Unit) }
        return Unit
    }
}
