package downloads

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.comics.ChapterDownloadState
import app.comics.DownloadQueueViewModel
import app.comics.DownloadState
import com.britevo.comics.model.po.ChapterPo

/**
 * The chapters of the download screen's manga whose download request is still open (queued,
 * running or paused, not yet finished), in the manga's chapter order; the download dialog offers
 * to cancel them. downloadedChapters holds the chapters (ChapterPo) with queued or downloaded
 * pages. [showDialog] is the dialog's flag, whose changes the caller keys this calculation on.
 */
class PendingRequestsCalculation(
    private val downloadVM: DownloadQueueViewModel,
    private val showDialog: MutableState<Boolean>,
    private val downloadedChapters: State<*>,
    private val statusMap: State<Map<Int, ChapterDownloadState>>,
) : () -> List<Int> {
    override fun invoke(): List<Int> {
        @Suppress("UNCHECKED_CAST")
        val requested = (downloadedChapters.value as List<ChapterPo>).map { it.chapterIdx }
            .filter { statusMap.value[it] != null && statusMap.value[it] != ChapterDownloadState.CompletedState }
        val order = (downloadVM.statusFlow.value as DownloadState).chaptersData.orEmpty().map { it.chapterIdx }
        return requested.sortedBy { order.indexOf(it) }
    }
}
