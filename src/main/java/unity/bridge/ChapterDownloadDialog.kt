package unity.bridge

import android.widget.Toast
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.comics.ChapterDownloadState
import app.comics.DownloadQueueViewModel
import app.comics.DownloadState
import app.theme.AlphaColors
import app.ui.ComicsTopBar
import com.toonink.funcomics.R

/**
 * Tracks the chapters being downloaded in [previousKeys] (their chapterIdx as text). When the last
 * of them has finished, the reader is told once that the download is complete. [isPlus] makes no
 * difference here: every reader is told.
 */
@Composable
fun DownloadQueueViewModel.RemoveDownloadWhenCompletedEffect(isPlus: Boolean, previousKeys: HashSet<String>) {
    val context = LocalContext.current
    val status = chapterStatus.collectAsState().value
    LaunchedEffect(status) {
        val running = status.filterValues { it != ChapterDownloadState.CompletedState }.keys.map { it.toString() }.toSet()
        // Chapters that were running at the last change and have finished since.
        val finished = previousKeys.filter { it !in running && status[it.toInt()] == ChapterDownloadState.CompletedState }
        previousKeys.clear()
        previousKeys.addAll(running)
        if (running.isEmpty() && finished.isNotEmpty()) {
            Toast.makeText(context, context.getString(R.string.download_chapter_state_completed), Toast.LENGTH_SHORT).show()
        }
    }
}

/**
 * The chapter download screen: the manga's chapters in a grid with their download state, the
 * bottom bar (cancel the open requests, delete the selected downloaded chapters, download the
 * selection) and, while [showDialog] holds, the confirmation of the download. A locked chapter
 * (not purchased, not free, and not a VIP book read by a VIP) can't be selected for download.
 */
@Composable
fun DownloadQueueViewModel.showDownloadDialog(
    mangaId: String,
    title: String,
    showDialog: MutableState<Boolean>,
    pendingSelection: SnapshotStateList<Int>,
    hasDownloadedPages: State<Boolean>,
    downloadRequests: State<Map<Int, ChapterDownloadState>>,
    Request1: State<List<Int>>,
    onDelete: (List<Int>) -> Unit,
    onCancel: () -> Unit,
    onDismiss: () -> Unit,
    isPlus: Boolean,
    onDownload: () -> Unit,
) {
    val state = statusFlow.collectAsState().value as DownloadState
    val vipBook = state.comicData?.vipBook == true
    val statusTexts = mapOf(
        ChapterDownloadState.WaitingState to stringResource(R.string.download_chapter_state_wait),
        ChapterDownloadState.CompletedState to stringResource(R.string.download_chapter_state_completed),
    )
    val downloadingText = stringResource(R.string.download_chapter_state_downloading)
    Column(Modifier.fillMaxSize()) {
        ComicsTopBar(title = title.ifEmpty { stringResource(R.string.download_title) })
        LazyVerticalGrid(
            columns = GridCells.Fixed(2),
            modifier = Modifier.weight(1f),
            contentPadding = androidx.compose.foundation.layout.PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            items(state.chaptersData.orEmpty(), key = { "$mangaId-${it.chapterIdx}" }) { chapter ->
                val status = downloadRequests.value[chapter.chapterIdx]
                val unlocked = chapter.chapterIdx in state.purchasedList || (chapter.chapterType != "advt" && chapter.chapterType != "paid") || (vipBook && isPlus)
                // Downloaded chapters stay selectable, so they can be deleted.
                val selectable = unlocked || status != null
                val selected = chapter.chapterIdx in pendingSelection
                Surface(
                    Modifier.fillMaxWidth().clickable(enabled = selectable) {
                        if (selected) pendingSelection.remove(chapter.chapterIdx) else pendingSelection.add(chapter.chapterIdx)
                    },
                    shape = RoundedCornerShape(8.dp),
                    border = BorderStroke(1.dp, if (selected) MaterialTheme.colors.primary else AlphaColors.contentAlpha(.1f))
                ) {
                    Column(Modifier.padding(12.dp)) {
                        Text(chapter.chapterName, maxLines = 1, overflow = TextOverflow.Ellipsis, color = AlphaColors.contentAlpha(if (selectable) .9f else .4f))
                        val text = when (status) {
                            is ChapterDownloadState.Downloading -> "$downloadingText ${status.progress}%"
                            ChapterDownloadState.PausedState -> "Pause"
                            null -> null
                            else -> statusTexts[status]
                        }
                        if (text != null) Text(text, fontSize = 12.sp, color = AlphaColors.contentAlpha(.6f))
                    }
                }
            }
        }
        Row(Modifier.fillMaxWidth().padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
            if (Request1.value.isNotEmpty()) {
                TextButton(onClick = onCancel) { Text(stringResource(R.string.cancel)) }
            }
            if (hasDownloadedPages.value) {
                IconButton(onClick = { onDelete(pendingSelection.filter { downloadRequests.value[it] != null }) }) {
                    Icon(painterResource(R.drawable.ic_delete_icon), contentDescription = null)
                }
            }
            Button(onClick = { showDialog.value = true }, Modifier.weight(1f).padding(start = 8.dp), enabled = pendingSelection.isNotEmpty()) {
                Text("${stringResource(R.string.download)} (${pendingSelection.size})")
            }
        }
    }
    if (showDialog.value) {
        AlertDialog(
            onDismissRequest = onDismiss,
            title = { Text(stringResource(R.string.download_title)) },
            text = { Text("${stringResource(R.string.chapters)}: ${pendingSelection.size}") },
            confirmButton = { TextButton(onClick = onDownload) { Text(stringResource(R.string.confirm)) } },
            dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.cancel)) } },
        )
    }
}
