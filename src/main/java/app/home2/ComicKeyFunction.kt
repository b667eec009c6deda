/*
 * Lays out search-history keys as wrapping chips and passes each key, unchanged and of any type,
 * back to the caller's callbacks. The list is never changed here: a removed key stays on screen
 * until the caller recomposes with a new list.
 */
package app.home2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AlphaColors

/**
 * The search history as chips that wrap onto new lines: tapping a chip searches its key again,
 * its small cross removes that key from the history.
 */
@Composable
@OptIn(androidx.compose.foundation.layout.ExperimentalLayoutApi::class)
fun ComicKeyFunction(keys: List<Any?>, onSearch: (Any?) -> Unit, onRemove: (Any?) -> Unit) {
    // FlowRow sits behind ExperimentalLayoutApi, hence the OptIn; the same 8.dp gap applies
    // between chips on a line and between wrapped lines.
    FlowRow(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // One chip per entry, in list order, so duplicate keys give duplicate chips; an empty list
        // leaves only the row's padding.
        keys.forEach { key ->
            Row(
                modifier = Modifier
                    .clip(RoundedCornerShape(4.dp))
                    .background(AlphaColors.contentAlpha(.05f))
                    .clickable { onSearch(key) }
                    .padding(start = 10.dp, end = 6.dp, top = 8.dp, bottom = 8.dp),
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // toString on a null key shows "null"; one line with an ellipsis keeps a long key
                // inside the row's width.
                Text(
                    text = key.toString(),
                    color = AlphaColors.contentAlpha(.6f),
                    fontSize = 12.sp,
                    fontFamily = FontFamily.Default,
                    lineHeight = 12.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                // The cross has its own clickable, so a tap on it calls onRemove instead of the
                // chip's onSearch; the null description leaves it unlabelled for screen readers.
                Icon(
                    Icons.Filled.Close,
                    contentDescription = null,
                    modifier = Modifier.size(12.dp).clickable { onRemove(key) },
                    tint = AlphaColors.contentAlpha(.4f)
                )
            }
        }
    }
}
