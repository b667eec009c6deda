/*
 * Shows each string of commList as a chip in a wrapping layout. Tapping a chip's body reports its
 * tag to onTagAdd, and tapping its close icon reports the tag to onTagRemove. Nothing is held
 * here, so the chips change only when the caller passes a new list.
 */
package app.home2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.theme.AlphaColors

/**
 * OptIn is needed because FlowRow is marked ExperimentalLayoutApi.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun TagListContent(commList: List<String>, onTagAdd: (String) -> Unit, onTagRemove: (String) -> Unit) {
    // Chips wrap onto a new line when the width runs out, with 8 dp gaps in both directions. The
    // 100 dp minimum keeps the area from collapsing when the list is empty or short.
    FlowRow(
        modifier = Modifier
            .heightIn(min = 100.dp)
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // Duplicate strings give duplicate chips, and the callbacks receive only the string, so
        // the caller cannot tell those chips apart. The clip comes before the background and
        // clickable, so the fill and ripple keep the 4 dp corners.
        commList.forEach { tag ->
            Row(
                modifier = Modifier
                    .clip(RoundedCornerShape(4.dp))
                    .background(AlphaColors.contentColor(0.05f), RectangleShape)
                    .clickable { onTagAdd(tag) }
                    .height(26.dp)
                    .padding(start = 10.dp, end = 4.dp),
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Long tags are cut to one line with an ellipsis instead of wrapping, which keeps
                // every chip at 26 dp.
                Text(
                    text = tag,
                    color = AlphaColors.contentColor(0.6f),
                    fontSize = 12.sp,
                    fontFamily = FontFamily.Default,
                    lineHeight = 12.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                // The icon's own clickable sits inside the chip's, so a tap on it goes to
                // onTagRemove rather than onTagAdd. Its target is 12 dp plus 4 dp of padding on
                // each side, 20 dp, which fits inside the 26 dp chip.
                Icon(
                    imageVector = Icons.Filled.Close,
                    contentDescription = "",
                    modifier = Modifier
                        .clip(CircleShape)
                        .clickable { onTagRemove.invoke(tag) }
                        .padding(4.dp)
                        .size(12.dp),
                    tint = AlphaColors.contentColor(0.6f)
                )
            }
        }
    }
}
