package app.reader

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.comics.ComicDetailViewModel2
import app.prefs.AppPrefs
import coil.compose.SubcomposeAsyncImage
import com.britevo.comics.model.po.PagePo
import com.toonink.funcomics.R
import reader.ReaderDefaults

/**
 * One page of a chapter, as wide as the reader: the saved file when the page was downloaded, else
 * its URL. The chapter's title heads its first page. A long press calls [onClick]; plain taps are
 * left to the list around it (its tap zones and menu).
 */
@Composable
fun ReaderPage(page: PagePo, chapterTitle: String?, onClick: () -> Unit) {
    Column(Modifier.fillMaxWidth()) {
        if (page.pageIdx == 0 && chapterTitle != null) {
            Text(
                chapterTitle,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp)
            )
        }
        SubcomposeAsyncImage(
            model = page.localUrl ?: page.pageUrl,
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .pointerInput(onClick) { detectTapGestures(onLongPress = { onClick() }) },
            contentScale = ContentScale.FillWidth,
            loading = { showLoading() },
            error = { ReaderDefaults.onFailure() },
        )
    }
}

/** The buttons after the last page: the previous and the next chapter. */
@Composable
fun ChapterNavBar(onPrev: () -> Unit, onNext: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        OutlinedButton(onClick = onPrev, modifier = Modifier.weight(1f)) {
            Text(stringResource(R.string.previous_chapter))
        }
        OutlinedButton(onClick = onNext, modifier = Modifier.weight(1f)) {
            Text(stringResource(R.string.next_chapter))
        }
    }
}

/** The reader's settings panel (brightness, auto pay) under an optional [title], with a close button. */
@Composable
fun ReaderBottomPanel(modifier: Modifier, title: String?, onClose: () -> Unit) {
    Surface(modifier = modifier, elevation = 10.dp) {
        Column(Modifier.fillMaxWidth()) {
            Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.fillMaxWidth()) {
                if (title != null) {
                    Text(title, fontWeight = FontWeight.Bold, modifier = Modifier.padding(start = 16.dp))
                }
                Spacer(Modifier.weight(1f))
                TextButton(onClick = onClose) { Text(stringResource(R.string.close_mark)) }
            }
            SettingsPanel(::toggleAutoPay)
        }
    }
}

/** Flips the auto pay setting (unset counts as off); the settings switch calls this. */
fun toggleAutoPay() {
    AppPrefs.autoUnlockChapterItem.value = !(AppPrefs.autoUnlockChapterItem.value as Boolean? ?: false)
}

/**
 * The reader's bottom area: the settings panel while [settingsOpen] is true, the page slider with
 * its [menu], and the button that opens or closes the settings ([onToggleSettings]). The auto pay
 * switch calls [updatePay].
 */
@Composable
fun ReaderBottom(
    settingsOpen: MutableState<Boolean>,
    readerVM: ComicDetailViewModel2,
    onToggleSettings: () -> Unit,
    menu: @Composable () -> Unit,
    updatePay: () -> Unit
) {
    Column(Modifier.fillMaxWidth()) {
        if (settingsOpen.value) {
            SettingsPanel(updatePay)
        }
        ReaderSettingsRow(enabled = true, content = {}, viewModel = readerVM)
        Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.fillMaxWidth()) {
            Box(Modifier.weight(1f)) { menu() }
            TextButton(onClick = onToggleSettings) { Text(stringResource(R.string.settings)) }
        }
    }
}
