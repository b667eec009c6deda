package app.reader

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.comics.ComicDetailViewModel2
import app.compose.ComposeStateReader
import app.compose.lambda.NavGraphLambda

/**
 * Content of the reader header: the banner, centered with 16.dp top padding.
 *
 * @param menuState State changed by the first two callbacks.
 * @param readerVM The reader view model, runs the header action.
 */
@Composable
fun ColumnScope.ReaderHeaderContent(
    menuState: MutableState<Any?>,
    readerVM: ComicDetailViewModel2,
) {
    // Modifier.align is only available inside ColumnScope, which is why this is an extension.
    val modifier = Modifier.align(Alignment.CenterHorizontally).padding(top = 16.dp)
    // Keying on menuState keeps the same callback objects across recompositions until the state
    // object itself changes.
    val onMenuToggle = remember(menuState) { ComposeStateReader(16, menuState) }
    val onMenuShow = remember(menuState) { ComposeStateReader(17, menuState) }
    // Kind 24 runs readerVM.onHeaderAction() on every call. It is rebuilt only when the view model
    // changes.
    val onHeaderAction = remember(readerVM) { ReaderStateGetter(readerVM = readerVM, kind = 24) }
    SpecialUnlimitedBanner.showBanner(
        modifier,
        onMenuToggle,
        null,
        onMenuShow,
        onHeaderAction,
        NavGraphLambda<Any?, Any?>(27), currentComposer, 0,
    )
}
