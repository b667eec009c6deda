/*
 * Turns one premium free comic page into a lazy list item: it picks the title pair for its page
 * index and passes it, with the page's comics and click handlers, to PremiumComicsCard.
 */
package app.premium

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.compose.LazyItemContent
import util.ListUtils

class PremiumFreeComicItem(
    private val comics: List<Pair<String, String>>,
    private val pageIndex: Int,
    private val pageStrings: List<com.mellato.comics.common.model.ComicData>,
    private val onPrimaryClick: (com.mellato.comics.common.model.ComicData) -> Unit,
    private val onSecondaryClick: () -> Unit
) : LazyItemContent<LazyItemScope> {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        // When getOrNull yields null, a default title with an empty second title is used instead.
        val (episodeTitle, comicTitle) = ListUtils.getOrNull(pageIndex, comics) ?: ("Premium free comic" to "")
        val primaryClick = remember(onPrimaryClick) { { comic: com.mellato.comics.common.model.ComicData -> onPrimaryClick(comic) } }
        val secondaryClick = remember(onSecondaryClick) { { onSecondaryClick() } }
        PremiumComicsCard(episodeTitle, comicTitle, pageStrings, primaryClick, secondaryClick)
    }
}
