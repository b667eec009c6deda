/*
 * Shows the share targets in a lazy column padded clear of the navigation bar, with ShareRowLambda
 * supplying the list body.
 */
package app.invite2

import android.content.Context
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.comics.ShareRowLambda
import app.ui.comics.HomeLambda

@Composable
fun ColumnScope.ShareItemsContent(
    items: List<ItemModel>,
    context: Context,
    cancel: () -> Any?,
    invite: () -> Any?,
    onShareItemClick: HomeLambda<ItemModel, Unit>,
) {
    // Keyed on all five inputs, so the content lambda is rebuilt only when one changes and is not
    // recreated on every recomposition.
    val content = remember(items, invite, cancel, context, onShareItemClick) {
        ShareRowLambda(items, invite, cancel, context, onShareItemClick)
    }
    LazyColumn(Modifier.navigationBarsPadding(), content = content)
}
