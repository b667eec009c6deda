/*
 * Loads a comic, its chapters and its purchased chapter ids, merging them into the download state
 * while a loading dialog is shown. It emits LOADING first, then SUCCESS or FAILED with a duration
 * of 300, depending only on whether the comic was found.
 */
package app.comics

import app.billing.ChaptersRequest
import app.billing.requestComicData
import app.dialog.DialogState
import app.dialog.HostEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadComicChaptersLambda(
    private val viewModel: DownloadQueueViewModel,
    private val comicId: String
) {
    suspend operator fun invoke() {
        val pending = viewModel.pendingFlow
        pending.emit(HostEvent(DialogState.LOADING))

        val comicRepo = viewModel.comicRepo
        val comic = withContext(Dispatchers.IO) { comicRepo.requestComicData(comicId, null) }
        val chapters = withContext(Dispatchers.IO) { ChaptersRequest(comicRepo, comicId).run() }
        // A null purchased list becomes empty, so the state is always given a list.
        val purchased = comicRepo.queryWithScope(comicId) as List<Int>? ?: emptyList()

        if (comic != null) {
            viewModel.statusFlow.transformAndEmit { BuildComicStateLambda(comic, chapters, purchased)(it as DownloadState) }
        }
        pending.emit(HostEvent(
            type = if (comic != null) DialogState.SUCCESS else DialogState.FAILED,
            duration = 300
        ))
    }
}
