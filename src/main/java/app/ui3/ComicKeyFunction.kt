package app.ui3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.toonink.funcomics.R

/**
 * List content of the comic detail page, between its top bar and its edit bar; [padding] keeps
 * the first and last items clear of both. The first row is keyed "title", the key the top bar's
 * [TitleOffscreenCheck] looks for. Below it come the chapters (a chapter field reporting each
 * edit to [onItemChange] and a cleared entry to [onItemRemove], and the chapter steps) and the
 * page tools.
 */
class ComicKeyFunction(
    private val onBookmark: () -> Unit,
    private val onShare: () -> Unit,
    private val onSettings: () -> Unit,
    private val onClose: () -> Unit,
    private val onItemChange: (String) -> Unit,
    private val onItemRemove: (String) -> Unit,
    private val onRetry: () -> Unit,
    private val onDownload: () -> Unit,
    private val onRead: () -> Unit,
    private val onPageSelected: () -> Unit,
    private val onPrevious: () -> Unit,
    private val onNext: () -> Unit,
    private val onZoomChange: () -> Unit,
    private val padding: PaddingValues,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.item { Spacer(Modifier.height(padding.calculateTopPadding())) }
        scope.item(key = "title") {
            ActionRow(
                stringResource(R.string.read_now) to onRead,
                stringResource(R.string.favorite) to onBookmark,
                "Share" to onShare,
                stringResource(R.string.download) to onDownload,
            )
        }
        scope.item {
            HeaderComposables.TitleRow(Modifier, stringResource(R.string.chapters), null, currentComposer, 0)
        }
        scope.item {
            val chapter = remember { mutableStateOf("") }
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                OutlinedTextField(
                    value = chapter.value,
                    onValueChange = {
                        chapter.value = it
                        onItemChange(it)
                    },
                    modifier = Modifier.weight(1f),
                    singleLine = true,
                )
                // Clearing hands the entry that was there to onItemRemove.
                TextButton(onClick = {
                    onItemRemove(chapter.value)
                    chapter.value = ""
                }) { Text("Clear") }
            }
        }
        scope.item { ActionRow("Previous" to onPrevious, "Pages" to onPageSelected, "Next" to onNext) }
        scope.item {
            ActionRow(
                "Zoom" to onZoomChange,
                stringResource(R.string.settings) to onSettings,
                stringResource(R.string.retry) to onRetry,
                "Close" to onClose,
            )
        }
        scope.item { Spacer(Modifier.height(padding.calculateBottomPadding())) }
    }
}

/** One text button per action, spread over a full-width row. */
@Composable
private fun ActionRow(vararg actions: Pair<String, () -> Unit>) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        actions.forEach { (label, action) ->
            TextButton(onClick = action) { Text(label) }
        }
    }
}
