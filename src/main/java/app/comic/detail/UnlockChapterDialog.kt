package app.comic.detail

import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewModelScope
import app.billing.buyChapters
import app.comics.UnlockResult
import app.comics.UserViewModel
import com.britevo.comics.model.po.ComicsPo
import com.toonink.funcomics.R
import kotlinx.coroutines.launch
import app.comics.MangaViewModel as DetailViewModel

/**
 * Asks to unlock the chapter last selected on the detail screen with coins. A chapter that is free
 * or already bought needs no unlock: it opens at once and the dialog closes.
 */
@Composable
fun UnlockChapterDialog(
    mangaId: String,
    comic: ComicsPo?,
    detailVM: DetailViewModel,
    userVM: UserViewModel,
    onDismiss: () -> Unit,
) {
    val selected = detailVM.selectedChapter.value
    val chapters = detailVM.detailState.chapters.collectAsState()
    val purchased = detailVM.detailState.readChapters.collectAsState()
    val chapter = chapters.value?.firstOrNull { it.chapterIdx.toString() == selected }
    // Only "paid" and "advt" chapters can be locked, as in the reader.
    val locked = chapter != null && (chapter.chapterType == "paid" || chapter.chapterType == "advt") &&
        chapter.chapterIdx !in purchased.value
    if (chapter == null || !locked) {
        LaunchedEffect(selected) {
            if (chapter != null) detailVM.openChapter(mangaId, comic, chapter.chapterIdx.toString())
            onDismiss()
        }
        return
    }
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(chapter.chapterName) },
        text = { Text(stringResource(R.string.unlock_chapter_for_d_coins, chapter.chapterPrices)) },
        confirmButton = {
            TextButton(onClick = {
                onDismiss()
                detailVM.viewModelScope.launch {
                    val resp = detailVM.comicRepo.buyChapters(mangaId, comic?.name ?: mangaId, listOf(chapter.chapterIdx))
                    val result = UnlockResult.fromPayStatus(resp?.payStatus)
                    UnlockResult.showToast(result, resp?.message)
                    if (result == UnlockResult.SUCCESS) {
                        // The new balance and the bought chapter show at once; then the chapter opens.
                        userVM.refreshBalance()
                        detailVM.reload()
                        detailVM.openChapter(mangaId, comic, chapter.chapterIdx.toString())
                    }
                }
            }) { Text(stringResource(R.string.unlock)) }
        },
        dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.cancel)) } },
    )
}
