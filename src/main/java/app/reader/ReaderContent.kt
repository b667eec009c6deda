/*
 * Picks the reader body from readerState: a square spinner, four placeholder rows, or the page
 * list with a tap overlay above it. In the Reading case it builds a lazy list state that starts at
 * initialIndex. It then wraps the view model and the shared MutableStates into remembered callback
 * objects that are passed to ReaderPageList. Each remember key list names what its object
 * captures, so an object is rebuilt only when those values change. The last call in the Box, which
 * takes the pagePos StateAction and the view model, sits outside the when and is composed in every
 * state.
 */
package app.reader

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.common.ListStateEffect
import app.components.LoadingIndicator
import app.components.ViewModelStateCallback
import app.detail.ViewModelConsumer
import app.dialogs.StateCallbackAction
import app.download.ContextAction
import app.settings.StateAction
import app.storage.Store
import com.britevo.comics.viewmodel.ReaderState
import app.comics.ComicDetailViewModel2 as ReaderViewModel

// Reader body: a spinner, placeholder rows or the page list, depending on the reader state.
internal class ReaderContent(
    private val viewModel: ReaderViewModel,
    private val pagePos: MutableState<*>,
    private val chapterPos: MutableState<*>,
    private val comicUrl: String,
    private val chapterLoader: Store,
    private val onBack: () -> Unit,
    private val readerState: MutableState<ReaderState>,
    private val pageIdx: MutableState<*>,
    private val pendingPage: MutableState<*>,
) {

    @Composable
    operator fun invoke(padding: PaddingValues) {
        Box(Modifier.fillMaxSize()) {
            // Reading readerState.value here subscribes this composition, so a state change
            // recomposes it and switches the branch.
            when (readerState.value) {
                ReaderState.Loading -> {
                    // aspectRatio(1f) after fillMaxWidth makes a square as wide as the parent,
                    // with the indicator centred in it.
                    Box(Modifier.aspectRatio(1f).fillMaxWidth(), contentAlignment = Alignment.Center) {
                        LoadingIndicator(text = "")
                    }
                }
                ReaderState.Pending -> {
                    Column {
                        repeat(4) {
                            ReaderPlaceholder()
                        }
                    }
                }
                is ReaderState.Reading -> {
                    // The initial index is applied only when the list state is first created on
                    // entering this branch. A later Reading value with another initialIndex does
                    // not move a list state that is already remembered.
                    val listState = rememberLazyListState((readerState.value as ReaderState.Reading).initialIndex)
                    val listStateEffect = remember(listState) { ListStateEffect(8, listState, pageIdx) }
                    // Keyed on Unit, the effect starts once each time this branch is entered and
                    // is disposed when the branch is left.
                    DisposableEffect(Unit, listStateEffect)
                    val context = LocalContext.current
                    // Reading pages from view-model state makes page changes recompose this
                    // branch.
                    val pages = viewModel.pages.value
                    // Both loaders share one class and are told apart only by the mode number, 0
                    // or 1.
                    val onLoadPrevious = remember(viewModel) { ViewModelAction(viewModel, 0) }
                    val onLoadNext = remember(viewModel) { ViewModelAction(viewModel, 1) }
                    val pagePosAction = remember(pagePos) { StateAction(23, pagePos) }
                    val chapterPosAction = remember(chapterPos) { StateAction(24, chapterPos) }
                    val contextAction = remember(context, comicUrl, viewModel, chapterLoader) {
                        ContextAction(1, context, chapterLoader, comicUrl, viewModel)
                    }
                    val backAction = remember(onBack) { StateCallbackAction(1, pendingPage, onBack) }
                    val pagePosCallback = remember(pagePos, viewModel, onBack) {
                        ViewModelStateCallback(8, viewModel, onBack, pagePos)
                    }
                    val viewModelConsumer = remember(viewModel) { ViewModelConsumer(viewModel, 11) }
                    val chapterPosCallback = remember(viewModel, chapterPos) {
                        ViewModelStateAction(viewModel, chapterPos, 0)
                    }
                    // With no keys, this keeps the pendingPage state captured at first composition
                    // even if a different state object is passed later.
                    val pendingPageAction = remember { StateAction(20, pendingPage) }
                    ReaderPageList(
                        listState,
                        pages,
                        onLoadPrevious,
                        onLoadNext,
                        pagePosAction,
                        chapterPosAction,
                        contextAction,
                        backAction,
                        pagePosCallback,
                        viewModelConsumer,
                        chapterPosCallback,
                        pendingPageAction,
                    )
                    // Also keyless, so the same rule holds: the overlay always acts on the first
                    // pendingPage state seen.
                    val overlayTap = remember { StateAction(21, pendingPage) }
                    // As the later child of the Box, the overlay is drawn above the page list and
                    // gets pointer input before it.
                    ReaderTapOverlay(Modifier.fillMaxSize(), overlayTap)
                }
            }
            val dismissAction = remember(pagePos) { StateAction(22, pagePos) }
            com.facebook.appevents.i.a(dismissAction, viewModel, null, currentComposer, 64)
        }
    }
}
