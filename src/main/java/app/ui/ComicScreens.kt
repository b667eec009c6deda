package app.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

/**
 * The sections of a comics screen laid out in rows of [columns] equal cells, scrolled by
 * [listState]. A cell shows its section (a State shows its current value); a tap calls
 * [itemCallback] with the section's index in [sectionStates].
 */
@Composable
fun ComicScreens(
    listState: LazyListState,
    sectionStates: List<*>,
    columns: Int,
    itemCallback: (Int) -> Unit,
) {
    val rows = sectionStates.indices.chunked(columns.coerceAtLeast(1))
    LazyColumn(modifier = Modifier.fillMaxSize(), state = listState) {
        items(rows.size) { rowIndex ->
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 6.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                rows[rowIndex].forEach { index ->
                    val section = sectionStates[index]
                    val label = (if (section is State<*>) section.value else section)?.toString() ?: ""
                    Box(
                        modifier = Modifier.weight(1f).clickable { itemCallback(index) }.padding(vertical = 8.dp),
                        contentAlignment = Alignment.Center,
                    ) {
                        Text(text = label, maxLines = 1, overflow = TextOverflow.Ellipsis)
                    }
                }
                // A short last row keeps its cells at the same width as the full rows.
                repeat(columns.coerceAtLeast(1) - rows[rowIndex].size) { Spacer(Modifier.weight(1f)) }
            }
        }
    }
}
