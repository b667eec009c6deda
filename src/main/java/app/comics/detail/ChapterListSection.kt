/*
 * Draws chapter buttons in rows of at most maxColumn cells. The rows are built from chapters once
 * per chapters list. Each cell is a text button: a cell holding a chapter calls onClickScan with
 * its pair, and the "All" cell, which holds null, calls onClickKs. A chapter cell may also show a
 * small corner icon chosen by getIconRes. Rows shorter than maxColumn are padded with spacers, so
 * every cell keeps the same width.
 */
package app.comics.detail

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.britevo.comics.model.po.ChapterPo
import com.britevo.comics.model.po.utils.getIconRes

@Composable
fun ChapterListSection(
    maxColumn: Int = 4,
    maxRow: Int = 2,
    chapters: List<ChapterPo>,
    myFlowInt: List<Int>,
    isVip: Boolean,
    isShelf: Boolean,
    onClickScan: (Pair<String, ChapterPo?>) -> Unit,
    onClickKs: () -> Unit
) {
    // One base colour is used for the text, for the background at 5% alpha and for the icon tint
    // at 30% alpha.
    val contentColor = contentColorFor(MaterialTheme.colors.surface)

    // Short lists are shown whole in rows of maxColumn; longer ones show the first row
    // and a second row starting with "All" followed by the last chapters.
    val rowList: List<List<Pair<String, ChapterPo?>>> = remember(chapters) {
        // With the defaults the limit is 8. Six chapters give the rows [c1..c4] and [c5, c6],
        // because chunked leaves the last row short. An empty list gives no rows, so nothing is
        // drawn.
        val infos = if (chapters.size <= maxColumn * maxRow) {
            chapters.take(maxColumn * maxRow).map { "Act ${it.chapterIdx}" to it }.chunked(maxColumn)
        } else {
            // With 20 chapters, the first row is the first four chapters of the list. Everything
            // between them and the tail is skipped.
            val scanList = chapters.take(maxColumn).map { "Act ${it.chapterIdx}" to it }

            // maxColumn - 1 leaves room for "All", so the second row has exactly maxColumn cells.
            // With 20 chapters it is "All" followed by the last three. If maxColumn is 1,
            // takeLast(0) is empty and the row holds only "All".
            val last = chapters.takeLast(maxColumn - 1).map { "Act ${it.chapterIdx}" to it }
            val kasList = listOf("All" to null) + last

            listOf(scanList, kasList)
        }
        infos
    }

    Column(Modifier
        .fillMaxSize()
        .padding(horizontal = 16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        rowList.forEach { columnList ->
            Row(Modifier
                .fillMaxSize(fraction = 1f), Arrangement.spacedBy(8.dp)) {
                columnList.forEach {
                    Box(
                        Modifier
                            .weight(1f)
                    ) {
                        // The lambda is keyed on the pair and on both callbacks, so it is rebuilt
                        // whenever any of them changes.
                        val onClick = remember(it, onClickScan, onClickKs) {
                            {
                                if (it.second == null) {
                                    onClickKs()
                                } else {
                                    onClickScan.invoke(it)
                                }
                            }
                        }
                        Text(
                            text = it.first,
                            modifier = Modifier
                                .clip(RoundedCornerShape(6.dp))
                                .background(contentColor.copy(alpha = 0.05f))
                                .fillMaxSize(fraction = 1f)
                                .clickable(onClick = onClick)
                                .padding(vertical = 12.dp),
                            color = contentColor,
                            fontSize = 12.sp,
                            textAlign = TextAlign.Center,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )

                        // The "All" cell has no chapter, so returning from Box here draws only its
                        // text.
                        val chapterPo = it.second ?: return@Box
                        // Passes the shelf and vip flags, and whether this chapter's chapterIdx
                        // appears in myFlowInt. A null result means no icon is drawn.
                        val iconRes = chapterPo.getIconRes(
                            isShelf,
                            isVip,
                            myFlowInt.contains(chapterPo.chapterIdx)
                        ) ?: return@Box

                        // The icon sits at the bottom-end corner and is shifted 4dp right and 3dp
                        // down, so it reaches past the cell's corner.
                        Icon(
                            painter = painterResource(id = iconRes),
                            contentDescription = "",
                            modifier = Modifier
                                .align(Alignment.BottomEnd)
                                .size(16.dp)
                                .offset(x = 4.dp, y = 3.dp),
                            tint = contentColor.copy(alpha = 0.30f)
                        )
                    }
                }

                // Each missing cell gets a weight-1 spacer. For example, a row of 2 with maxColumn
                // 4 gets 2 spacers, so each cell stays a quarter of the row's width.
                if (columnList.size < maxColumn) {
                    repeat(maxColumn - columnList.size) {
                        Spacer(modifier = Modifier.weight(1f))
                    }
                }
            }
        }
    }
}
