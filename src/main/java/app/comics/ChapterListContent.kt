package app.comics

import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import app.download.ui.SelectionActionBar

/**
 * The download screen's bottom bar over the chapter list: selection mode, the selected count and
 * the select-all, download and pause-all actions, each read through the callers' function objects.
 */
@Composable
fun ChapterListContent(
    isSelecting: () -> Any?,
    selectedCount: () -> Any?,
    onSelectAll: () -> Any?,
    onDownload: () -> Any?,
    onPauseAll: () -> Any?,
    onSelectModeClick: () -> Any?,
) {
    SelectionActionBar(
        isAllSelected = { isSelecting() as Boolean },
        onSelectModeClick = { onSelectModeClick() },
        contentColor = LocalContentColor.current,
        selectedCountProvider = { (selectedCount() as Number).toInt() },
        onSelectAll = { onSelectAll() },
        onDownload = { onDownload() },
        onPauseAll = { onPauseAll() },
    )
}
