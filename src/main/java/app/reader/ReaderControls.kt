package app.reader

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Slider
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.comics.ComicDetailViewModel2

/**
 * The reader's page controls, shown while visible is true: a slider over the loaded pages of the
 * current chapter, where moving it calls onChange(page index, chapter index), and a close button
 * that calls onDismiss. The slider takes input only while enableAction() is true (no purchase in
 * progress).
 */
@Composable
fun ReaderControls(
    enableAction: () -> Boolean,
    visible: MutableState<Boolean>,
    onChange: (Int, Int) -> Unit,
    onDismiss: () -> Unit,
    readerVM: ComicDetailViewModel2,
) {
    if (!visible.value) return
    val chapterIdx = readerVM.chapterIndexState.intValue
    val pageIdxs = readerVM.getComicState().value.filter { it.chapterIdx == chapterIdx }.map { it.pageIdx }
    val first = pageIdxs.minOrNull() ?: 0
    val last = pageIdxs.maxOrNull() ?: 0
    Surface(elevation = 10.dp) {
        Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text("${readerVM.pageIndexState.intValue.coerceAtLeast(first) - first + 1} / ${pageIdxs.size}", Modifier.weight(1f))
                TextButton(onClick = onDismiss) { Text("×") }
            }
            // A chapter with one page or none has nothing to slide over.
            Slider(
                value = readerVM.pageIndexState.intValue.coerceIn(first, last).toFloat(),
                onValueChange = { onChange(it.toInt(), chapterIdx) },
                enabled = enableAction() && last > first,
                valueRange = first.toFloat()..maxOf(last, first + 1).toFloat(),
            )
        }
    }
}
