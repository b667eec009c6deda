package app.ui.chapter

import android.content.Context
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.snapshots.SnapshotStateList
import kotlinx.coroutines.CoroutineScope as EventChannel
import app.comics.DownloadQueueViewModel
import app.comics.DownloadState
import app.comics.PaymentSheetLambda as PaymentDialogFn
import app.compose.runComposable
import com.britevo.comics.model.po.ChapterPo
import app.dialog.HostEvent
import app.ui.SurfaceComposables.Companion.ThemedSurface as EventHost

/**
 * Content for an event host. It combines the top bar, the selection bar and the chapter grid, which
 * share the same selection and pending collections.
 */
class ChapterDownloadScreen(
    val mangaId: String,
    val showDialog: MutableState<Boolean>,
    val selectionState: State<DownloadState>,
    val downloadViewModel: DownloadQueueViewModel,
    val selectedChapterIds: SnapshotStateList<Int>,
    val eventChannel: EventChannel,
    val pendingChapterIds: HashSet<Int>,
    val context: Context,
    val title: String,
    val isSelecting: State<List<ChapterPo>>,
    val isDownloadPaused: State<Boolean>,
    val downloadState: State<Boolean>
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
            // The top bar gets showDialog, which its title row toggles, and selectionState, whose
            // comic names it.
            val simpleEventContent = composableLambda(
                composer,
                -1598013388, true,
                DownloadDialogContent(mangaId, showDialog, selectionState)
            )
            // pendingChapterIds is the same HashSet instance given to the grid, so the ids that the
            // grid items add are the ones the bar's select-all reads.
            val dialogContent = composableLambda(
                composer,
                -107444683, true,
                { c: Composer, _: Int -> c.runComposable { PaymentDialogFn(
                    downloadViewModel,
                    selectedChapterIds as SnapshotStateList<Any?>,
                    eventChannel,
                    pendingChapterIds as HashSet<Any?>,
                    context,
                    title
                )() } }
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
