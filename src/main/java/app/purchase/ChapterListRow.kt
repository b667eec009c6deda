package app.purchase

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

/**
 * A row of the reader's chapter list (app.reader.ChapterListItem): the chapter's name, bold in the
 * theme's colour while it is the chapter being read ([isSelected]), dimmed while locked, and at
 * the end the chapter's state icon, the drawable that [icon] gives (none for null). A tap runs
 * [onClick]. [flag] and [trailing] are not read (the only caller passes false and null).
 */
@Composable
fun ChapterListRow(
    modifier: Modifier?,
    name: String,
    isUnlocked: Boolean,
    @Suppress("UNUSED_PARAMETER") flag: Boolean,
    isSelected: Boolean,
    icon: () -> Any?,
    onClick: () -> Any?,
    @Suppress("UNUSED_PARAMETER") trailing: Any?,
) {
    Row(
        (modifier ?: Modifier).fillMaxWidth().clickable { onClick() }.padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = name,
            modifier = Modifier.weight(1f).alpha(if (isUnlocked) 1f else 0.6f),
            color = if (isSelected) MaterialTheme.colors.primary else Color.Unspecified,
            fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Normal,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
        val res = icon() as Int? ?: return@Row
        Icon(painterResource(res), contentDescription = null, modifier = Modifier.size(16.dp), tint = Color.Unspecified)
    }
}
