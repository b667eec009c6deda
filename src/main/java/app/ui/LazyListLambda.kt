/*
 * Builds the content of a lazy list from an untyped list of comics, in a mode chosen by which
 * public constructor is called. Both per-item paths wrap the list in a fresh ArrayList and pass it
 * to ComicItemsContent, casting the click callback to one that takes ComicData. The ranking path
 * instead passes the raw list and callback to addRankingSection.
 */
package app.ui

import androidx.compose.foundation.lazy.LazyListScope
import com.mellato.comics.common.model.ComicData
import detail.ComicClickHandler
import app.signin.ui.ComicFilter
import app.ui.LambdaDispatcher as ItemSelector
import filter.ComicListProvider

// Mode 0: LazyRow content over the start list split into chunks of `count`.
// Mode 1: LazyColumn content; count 7 shows the ranking section,
// otherwise the comics deduplicated by manga id.
internal class LazyListLambda private constructor(
    private val mode: Int,
    private val count: Int,
    private val items: List<*>,
    private val onClick: Function1<*, *>,
) : (LazyListScope) -> Unit {

    /**
     * The argument order tells the constructors apart: count first selects mode 1, and the list
     * first selects mode 0.
     */
    constructor(count: Int, comics: List<*>, onClick: Function1<*, *>) : this(1, count, comics, onClick)

    constructor(startList: List<*>, count: Int, onClick: Function1<*, *>) : this(0, count, startList, onClick)

    override fun invoke(scope: LazyListScope) {
        when (mode) {
            0 -> {
                // For example, seven comics with count 3 give chunks of 3, 3 and 1, so three
                // items, the last one short. A count of zero or less makes chunked throw.
                val chunkedComics = items.chunked(count)
                val gridItem = ComicItemsContent(ArrayList(chunkedComics), onClick as (ComicData) -> Unit, 1)
                scope.items(
                    count = chunkedComics.size,
                    itemContent = { index -> gridItem(this, index) }
                )
            }
            else -> {
                if (count == 7) {
                    addRankingSection(
                        scope,
                        ComicFilter.RANKING,
                        RankingSlots.DEFAULT,
                        RankingCallback(2),
                        ComicListProvider(items, 0),
                        RankingCallback(3),
                        ComicClickHandler(3, items, onClick),
                    )
                    // Returning here skips the per-comic items, so the ranking section is the
                    // whole content.
                    return
                }

                // Keeps the first comic for each mangaId. Any element that is not ComicData makes
                // the cast throw.
                val distinctItems = items.distinctBy { (it as ComicData).mangaId }

                val keySelector = ItemSelector(17)
                val contentTypeSelector = ItemSelector(18)
                val comicItem = ComicItemsContent(ArrayList(distinctItems), onClick as (ComicData) -> Unit, 2)
                // The key lambda throws if ItemSelector(17) returns null for an item.
                scope.items(
                    count = distinctItems.size,
                    key = { index -> keySelector(distinctItems[index])!! },
                    contentType = { index -> contentTypeSelector(distinctItems[index]) },
                    itemContent = { index -> comicItem(this, index) }
                )
            }
        }
    }
}
