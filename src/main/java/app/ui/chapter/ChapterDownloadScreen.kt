package app.ui.chapter

import android.content.Context
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.snapshots.SnapshotStateList
import channel.EventChannel
import app.comics.DownloadQueueViewModel
import app.comics.DownloadState
import download.PaymentDialogFn
import app.dialog.HostEvent
import eventhost.EventHost

/**
 * Content for an event host. It combines a simple-event handler, a payment dialog and the chapter
 * grid, which share the same selection and pending collections.
 */
class ChapterDownloadScreen(
    val mangaId: String,
    val showDialog: MutableState<Boolean>,
    val selectionState: MutableState<Boolean>,
    val downloadViewModel: DownloadQueueViewModel,
    val selectedChapterIds: SnapshotStateList<Int>,
    val eventChannel: EventChannel,
    val pendingChapterIds: HashSet<Int>,
    val context: Context,
    val title: String,
    val isSelecting: State<Boolean>,
    val isDownloadPaused: State<Boolean>,
    val downloadState: State<DownloadState>
) : (BoxScope, HostEvent?, Composer, Int) -> Unit {

    override fun invoke(
        scope: BoxScope,
        event: HostEvent?,
        composer: Composer,
        changed: Int
    ) {
        if ((changed and 0x81) == 128 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The simple-event handler gets showDialog and selectionState, so it can open the
            // dialog and change the selection mode.
            val simpleEventContent = composableLambda(
                composer,
                -1598013388, true,
                SimpleEventHandler(mangaId, showDialog, selectionState)
            )
            // pendingChapterIds is the same HashSet instance given to the grid, so ids the dialog
            // adds are visible to each grid item.
            val dialogContent = composableLambda(
                composer,
                -107444683, true,
                PaymentDialogFn(
                    downloadViewModel,
                    selectedChapterIds,
                    eventChannel,
                    pendingChapterIds,
                    context,
                    title
                )
            )
            // 事件宿主：简单事件、付费弹窗与章节网格
            EventHost(
                0L,
                false,
                null,
                simpleEventContent,
                dialogContent,
                composableLambda(
                    composer,
                    -249715975, true,
                    ChapterGridContent(
                        selectionState,
                        isSelecting,
                        isDownloadPaused,
                        downloadState,
                        selectedChapterIds,
                        title,
                        pendingChapterIds
                    )
                ),
                composer,
                224304,
                5
            )
        }
    }
}
