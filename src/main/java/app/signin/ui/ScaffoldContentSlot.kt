/*
 * Fills a scaffold content slot with a LoadMoreList. onDelete, onShare and onSelect become its
 * isRefreshing, isLoadingMore and hasMore queries, and onSave and onClose become its refresh and
 * load-more callbacks. onEdit feeds both the load-more gate and the list content through
 * remembered wrappers.
 */
@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)
package app.signin.ui

import androidx.compose.runtime.Composer
import bg.LazyItemContent
import app.purchase.ActionThunk
import app.ui.LoadMoreList
import app.compose.runComposable
import app.ui2.CallbackLambda

class ScaffoldContentSlot(
    val onEdit: Function0<*>,
    val onDelete: Function0<*>,
    val onShare: Function0<*>,
    val onSelect: Function0<*>,
    val onSave: Function0<*>,
    val onClose: Function0<*>,
) : LazyItemContent {
    override fun invoke(
        paddingArg: Any?,
        composerArg: Any?,
        changedArg: Any?,
    ): Any? {
        val composer = composerArg as Composer
        val changed = (changedArg as Number).toInt()
        // Skips when bit 16 is set and the lowest bit is clear: changed 16 skips on a skipping
        // composer, while 17 composes.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            composer.startReplaceableGroup(-1015742980)
            val editChanged = composer.changed(onEdit)
            var action = composer.rememberedValue()
            val empty = Composer.Empty
            // Both wrappers are keyed on onEdit only, so a new onEdit rebuilds them, while changes
            // to the other five functions pass straight through.
            if (editChanged || action === empty) {
                action = ActionThunk(onEdit, 6)
                composer.updateRememberedValue(action)
            }
            val result = action as Function0<*>
            composer.endReplaceableGroup()
            composer.startReplaceableGroup(-1015735174)
            val editChanged2 = composer.changed(onEdit)
            var callback = composer.rememberedValue()
            if (editChanged2 || callback === empty) {
                callback = CallbackLambda(onEdit, 5)
                composer.updateRememberedValue(callback)
            }
            val result2 = callback as Function1<*, *>
            composer.endReplaceableGroup()
            composer.runComposable { LoadMoreList(
                loadMoreEnable = result as () -> Boolean, isRefreshing = onDelete as () -> Boolean, isLoadingMore = onShare as () -> Boolean, hasMore = onSelect as () -> Boolean, onRefresh = onSave as () -> Unit, onLoadMore = onClose as () -> Unit, contentBuilder = result2 as androidx.compose.foundation.lazy.LazyListScope.() -> Unit,
            )
            }
        }
        return Unit
    }
}
