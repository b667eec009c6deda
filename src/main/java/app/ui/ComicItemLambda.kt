/*
 * Draws one comic as a full-width card inside a lazy list item from its cover, name, description
 * and categories, and sends taps to the click callback held at construction.
 */
package app.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.comics.ui.VipItemCard
import actions.MarkHighlighter
import app.model.ComicItem

internal class ComicItemLambda(
    private val comic: ComicItem,
    private val onComicClick: (ComicItem) -> Unit,
) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // Width is passed as 0 with a height of 150, and at most three category tags appear. The
        // name goes through MarkHighlighter before display, and the click is wrapped in
        // SquareClickAction with this comic.
        VipItemCard(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 8.dp)
                .padding(bottom = 8.dp),
            color = Color.Transparent,
            width = 0f, height = 150f,
            imageData = comic.cover,
            title = MarkHighlighter.toAnnotatedString(comic.name),
            subtitle = comic.description,
            maxTags = 3,
            tags = comic.category,
            onClick = SquareClickAction(onComicClick, comic, 1),
        )
    }
}
