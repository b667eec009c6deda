package app.ui.chapter

import androidx.compose.runtime.snapshots.SnapshotStateList

/**
 * Select-all of the download screen: every chapter of [selectableChapter] that is not yet in
 * [selectedChapterIdx] is appended to it, so chapters already selected keep their place.
 */
fun <T> ChapterSelectionBlock(selectableChapter: Set<T>, selectedChapterIdx: SnapshotStateList<T>) {
    selectedChapterIdx.addAll(selectableChapter.filterNot { it in selectedChapterIdx })
}
