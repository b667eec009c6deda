/*
 * Adds chapter rows to a lazy list: a spinner while chapters is null, placeholder text when the
 * shown list is empty, and otherwise a tappable count header followed by one row per chapter. The
 * rows come from chapterPosList, not chapters; chapters only tells whether loading is still
 * pending. Each row is greyed when read, bold when it is the highlighted index, and tappable
 * unless the comic is locked and the chapter unpurchased. The caller owns sortDescending, and the
 * header only flips it.
 */
package app.reader

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.britevo.comics.model.po.ChapterPo
import com.britevo.comics.model.po.ComicsPo

fun LazyListScope.ChapterListContent(
    chapters: List<Any?>?,
    chapterPosList: State<List<Any?>>,
    comic: ComicsPo?,
    sortDescending: MutableState<Boolean>,
    readChaptersIdx: List<Any?>,
    highlightIndex: Int?,
    isLocked: Boolean,
    purchasedChapters: List<Any?>,
    onChapterClick: (Any?) -> Unit
) {
    when {
        // Null chapters is checked first, so the spinner wins even if chapterPosList already holds
        // entries.
        chapters == null -> item { CircularProgressIndicator(modifier = Modifier.padding(16.dp)) }
        chapterPosList.value.isEmpty() -> item { Text(text = "No chapters", modifier = Modifier.padding(16.dp)) }
        else -> {
            item(
                key = null,
                contentType = null
            ) {
                // Header showing the chapter count; tapping it flips the sort order
                Text(
                    text = "${chapterPosList.value.size}",
                    modifier = Modifier
                        .clickable { sortDescending.value = !sortDescending.value }
                        .padding(16.dp)
                )
            }
            val list = chapterPosList.value
            // Each element is cast to ChapterPo, so any other type in the list throws
            // ClassCastException when its row composes.
            items(list) { chapter ->
                // Read chapters and the one read last are chapter indexes, whatever the sort order.
                val index = (chapter as ChapterPo).chapterIdx
                // When isLocked, a row is tappable only if the chapter object is found in
                // purchasedChapters by equality; when unlocked, every row is tappable.
                Text(
                    text = chapter.chapterName,
                    color = if (index in readChaptersIdx) Color.Gray else Color.Unspecified,
                    fontWeight = if (index == highlightIndex) FontWeight.Bold else FontWeight.Normal,
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable(enabled = !isLocked || chapter in purchasedChapters) { onChapterClick(chapter) }
                        .padding(16.dp)
                )
            }
        }
    }
}
