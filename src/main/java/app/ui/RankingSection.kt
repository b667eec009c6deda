package app.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.signin.ui.ComicFilter
import coil.compose.AsyncImage
import com.mellato.comics.common.model.ComicData

/** How many of a ranking's first places get the highlighted rank number. */
enum class RankingSlots(val highlighted: Int) {
    DEFAULT(3),
}

/** Key (kind 2: the manga id) or content type (kind 3: "ranking_item") of a ranking entry. */
class RankingCallback(val kind: Int) : (Any?) -> Any? {
    override fun invoke(comic: Any?): Any? = when (kind) {
        2 -> (comic as ComicData).mangaId
        else -> "ranking_item"
    }
}

/**
 * Adds the comics of [comics] to [scope] in rank order, one row each (cover, rank, name, categories);
 * a tap hands the row's index to [onItemClick]. Keys are prefixed with [filter]'s key, so they stay
 * apart from other sections of the same list.
 */
fun addRankingSection(
    scope: LazyListScope,
    filter: ComicFilter,
    slots: RankingSlots,
    key: (Any?) -> Any?,
    comics: () -> List<ComicData>,
    contentType: (Any?) -> Any?,
    onItemClick: (Int) -> Unit,
) {
    val list = comics()
    scope.items(
        count = list.size,
        key = { index -> "${filter.key}:${key(list[index])}" },
        contentType = { index -> contentType(list[index]) },
    ) { index ->
        RankingRow(index + 1, list[index], index < slots.highlighted, Modifier.padding(horizontal = 16.dp, vertical = 6.dp)) { onItemClick(index) }
    }
}

/** One ranked comic: cover, rank (in the primary colour when [highlighted]), name and categories; [padding] goes inside the clickable row. */
@Composable
fun RankingRow(rank: Int, comic: ComicData, highlighted: Boolean, padding: Modifier, onClick: () -> Unit) {
    Row(
        Modifier.fillMaxWidth().clickable(onClick = onClick).then(padding),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        AsyncImage(
            model = comic.cover,
            contentDescription = null,
            contentScale = ContentScale.Crop,
            modifier = Modifier.width(72.dp).height(96.dp).clip(RoundedCornerShape(6.dp)),
        )
        Text(
            "$rank",
            modifier = Modifier.padding(horizontal = 12.dp),
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold,
            color = if (highlighted) MaterialTheme.colors.primary else MaterialTheme.colors.onBackground,
        )
        Column(Modifier.weight(1f)) {
            Text(comic.name, fontWeight = FontWeight.Bold, maxLines = 2, overflow = TextOverflow.Ellipsis)
            Text(
                comic.categoryStr,
                fontSize = 12.sp,
                maxLines = 1,
                color = MaterialTheme.colors.onBackground.copy(alpha = 0.6f),
            )
        }
    }
}
