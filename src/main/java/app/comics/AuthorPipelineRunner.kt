package app.comics

import com.britevo.comics.model.dto.comics.AuthorDataModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart

/** Loads the author: resets uiState to idle, then sets it to the loaded author or the error. */
@Suppress("UNCHECKED_CAST")
class AuthorPipelineRunner(private val viewModel: AuthorViewModel) {
    suspend fun run(scope: CoroutineScope) {
        flow { emit(viewModel.fetchAuthor()) }
            .onStart(ResetStateCoroutine(viewModel, null) as suspend FlowCollector<AuthorDataModel>.() -> Unit)
            .catch(ErrorStateCoroutine(viewModel, null) as suspend FlowCollector<AuthorDataModel>.(Throwable) -> Unit)
            .collect { (SetAuthorCoroutine(viewModel, null) as suspend (Any?) -> Unit)(it) }
    }
}
