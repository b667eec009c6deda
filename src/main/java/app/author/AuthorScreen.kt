package app.author

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ads.UiCallbackDispatcher
import app.comics.AuthorViewModel
import app.comics.ErrorState
import app.comics.SuccessState
import app.ui.ComicsTopBar
import com.britevo.comics.model.dto.comics.AuthorDataModel
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * The author page: a top bar with the author's name, then, once the backend's author data has
 * arrived, the author's details and comics (UiCallbackDispatcher kind 7 builds the list). Without
 * a view model, the one of this author is taken from Koin with the author id as parameter.
 */
@Composable
fun AuthorScreen(authorId: String?, authorName: String?, viewModel: AuthorViewModel?) {
    val vm = viewModel ?: koinViewModel<AuthorViewModel>(parameters = { parametersOf(authorId.orEmpty()) })
    val state = vm.uiState.value
    Column(Modifier.fillMaxSize()) {
        ComicsTopBar(title = (state as? SuccessState<*>)?.let { (it.data as AuthorDataModel?)?.author?.authorName } ?: authorName.orEmpty())
        Box(Modifier.weight(1f).fillMaxSize(), contentAlignment = Alignment.Center) {
            when (state) {
                is SuccessState<*> -> {
                    val author = state.data as AuthorDataModel?
                    // One list builder per author, so recomposition reuses it.
                    val content = remember(author) { UiCallbackDispatcher(author, 7) }
                    LazyColumn(Modifier.fillMaxSize()) { content(this as LazyListScope) }
                }
                is ErrorState -> Text(state.message)
                else -> CircularProgressIndicator()
            }
        }
    }
}
