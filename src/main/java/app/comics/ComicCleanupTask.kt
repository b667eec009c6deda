package app.comics

import app.billing.UploadHistoryCall
import kotlinx.coroutines.CoroutineScope

/**
 * Runs when the reader's view model is cleared: keeps the last reading position in the local read
 * history and sends it to the server. Nothing is saved while no position was set (-1).
 */
class ComicCleanupTask(private val vm: ComicDetailViewModel2) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (vm.chapterCursor == -1 || vm.pageCursor == -1) return
        vm.loadPageRange()
        UploadHistoryCall(vm.comicRepo, vm.mangaId, vm.chapterCursor, vm.pageCursor).call()
    }
}
