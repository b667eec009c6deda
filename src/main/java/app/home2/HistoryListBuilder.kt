/*
 * Fills a lazy list in one of three layouts and reads all its data through getter lambdas each
 * time it runs. While isLoading() is true, the list holds only a centered progress indicator.
 * Otherwise, a non-null history list gives one row per distinct comic. A null history list gives
 * the search-history section, zone tabs and, when favorites exist, a hot comics section.
 */
package app.home2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.wallet.screen.addVisibleItem as sectionItem
import app.home.ZoneTabsLambda
import app.ui.ComicItemsContent
import app.ui.promo.ExpandableItem
import com.mellato.comics.common.model.ComicData

class HistoryListBuilder(
    private val isLoading: () -> Boolean,
    private val getHistories: () -> List<ComicData>?,
    private val getFavorites: () -> List<ComicData>,
    private val onHistoryClear: () -> List<String>,
    private val getHeader: () -> Unit,
    private val onClearAll: () -> List<String>,
    private val onItemClick: (ComicData) -> Unit,
    private val onSearch: (String) -> Unit,
    private val onRemove: (String) -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        if (isLoading()) {
            scope.item { Box(Modifier.fillMaxWidth().padding(vertical = 32.dp), Alignment.Center) { CircularProgressIndicator() } }
        } else {
            // The condition is true only for a non-null, empty history list, so it is false both
            // for null and for non-empty lists.
            scope.sectionItem({ getHistories()?.isEmpty() == true }) { EmptyContentItem(this) }
            if (getHistories() != null) {
                // Entries sharing a mangaId are shown once, keeping the first
                val distinctHistories = getHistories()!!.distinctBy { h -> h.mangaId }
                // Keys come from mangaId, which the deduplication keeps unique as Compose lazy
                // lists require; e.g. ids m1, m1, m2 give two rows keyed m1 and m2.
                scope.items(distinctHistories.size, { distinctHistories[it].mangaId }, { "his" }) { i -> ComicItemsContent(ArrayList<Any?>(distinctHistories), onItemClick, 2)(this, i) }
            } else {
                scope.sectionItem({ onHistoryClear().isNotEmpty() }, ExpandableItem(onSearch, onRemove, onHistoryClear, getHeader))
                scope.item { ZoneTabsLambda(1, onClearAll, onSearch)(this) }
                if (getFavorites().isNotEmpty()) scope.item { HotComicsSection(getFavorites, onItemClick) }
            }
        }
    }
}
