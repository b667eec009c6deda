package app.invite2

import android.content.Context
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.comics.ComicScreenLambda
import app.ui.comics.ComicKeyFunction

@Composable
fun ColumnScope.ShareItemsContent(
    items: List<ItemModel>,
    context: Context,
    cancel: () -> Unit,
    invite: () -> Unit,
    onShareItemClick: ComicKeyFunction,
) {
    // Built again only when one of these keys changes, so otherwise recomposition reuses the same
    // content lambda.
    val content = remember(items, invite, cancel, context, onShareItemClick) {
        ComicScreenLambda(items, invite, cancel, context, onShareItemClick, 3)
    }
    LazyColumn(Modifier.navigationBarsPadding(), content = content)
}
