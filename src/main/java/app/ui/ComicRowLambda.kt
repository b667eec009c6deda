/*
 * Lays out a three-column row in a lazy list item. Each of the first three comics gets an info
 * card of equal weight, and empty columns get spacers of the same weight, so a card is as wide in
 * a short row as in a full one. A tap on a card calls back with that card's comic.
 */
package app.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.comics.ui.showInfoCard
import app.model.ComicItem

// Row of up to three comic cards, padded with spacers when fewer are available
internal class ComicRowLambda(
    private val comics: List<ComicItem>,
    private val onComicClick: (ComicItem) -> Unit,
) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        androidx.compose.foundation.layout.Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .padding(bottom = 4.dp),
            horizontalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(12.dp),
            verticalAlignment = androidx.compose.ui.Alignment.Top,
        ) {
            // Comics after the third are dropped. Each card has weight 1 and a fixed 0.8467742
            // aspect ratio, so its height follows from its share of the row width.
            comics.take(3).forEach { comic ->
                showInfoCard(
                    modifier = Modifier.weight(1f),
                    aspectRatio = 0.8467742f,
                    title = comic.name,
                    subtitle = comic.description,
                    imageData = comic.cover,
                    tags = comic.category, flags = comic.tags,
                    onClick = SquareClickAction(onComicClick, comic, 0),
                )
            }
            // With two comics, one spacer fills the third column. An empty list gets three
            // spacers.
            if (comics.size < 3) {
                repeat(3 - comics.size) {
                    androidx.compose.foundation.layout.Spacer(modifier = Modifier.weight(1f))
                }
            }
        }
    }
}
