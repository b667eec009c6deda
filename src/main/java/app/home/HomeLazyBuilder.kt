/*
 * Builds the rows of lazy lists as extensions on LazyListScope, reading the passed snapshot states
 * while the list is being built. homeModulesContent turns home modules into items: one failure
 * item on error, otherwise a banner or a styleId-specific section per module. adPagesContent lays
 * out comic pages in map order with an optional ad after each page, then a trailing loading item.
 * productContent emits a recharge header, optional first-recharge tips, then either the indexed
 * products or an empty placeholder.
 */
package app.home

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateMap
import app.model.ComicItem
import app.purchase2.EmptyPurchaseMessage as EmptyPlaceholder
import app.purchase2.ProductItemsLambda
import app.purchase2.ProductTipsItem
import app.purchase2.RechargeSectionItem
import app.reader.AdItemContent
import app.boot.ComicNavigator
import app.ui.BookListContent
import app.ui.CoverListItem
import app.ui.DefaultMoreTips
import app.ui.HighlightBookRow
import app.ui.HighlightCoverItem
import app.ui.HomeBanner
import app.ui.PaddedListItem
import app.ui.PaddedScrollRow
import app.ui.RankingItemContent
import app.ui.RankingTopContent
import app.ui.SectionHeaderItem
import app.ui.SquareRow
import app.ui.LoadingVisibilityContent
import app.ui.topBooksSection
import app.zone.switchModuleAction
import com.mellato.comics.common.model.HomeSwipe
import com.mellato.comics.common.model.ProductData
import com.mellato.comics.common.model.home.MModule

fun LazyListScope.homeModulesContent(
    loadError: State<Boolean>,
    onRefresh: () -> Unit,
    modules: State<List<MModule>?>,
    onClickBanner: (HomeSwipe) -> Unit,
    zoneId: String,
    onClickComic: (String) -> Unit,
) {
    // An error wins over any loaded modules: only the failure item is emitted and the return skips
    // every module row.
    if (loadError.value) {
        item { with(LoadFailedItem(onRefresh)) { invoke() } }
        return
    }

    // Null modules emit nothing, and an empty list emits no items either.
    val modulesList = modules.value ?: return
    modulesList.forEach { module ->
        when {
            // The banner flag is checked before styleId, so a banner module never gets a styled
            // section.
            module.banner -> {
                val discoveryPageTemplate = module.discoveryPageTemplate
                item {
                    HomeBanner(module, discoveryPageTemplate, onClickBanner)
                }
            }
            else -> {
                val styleId = module.styleId
                // These values are lambdas, read when invoked; every squareData() call maps the
                // module's books into ComicItems again.
                val title = { module.modName }
                val topBooksCount = { module.topBookCount() }
                val squareData = { module.toComicItems() }
                val onClickHeaderBtn = { zoneId.switchModuleAction(module) }
                val onClickSquare = { item: ComicItem -> onClickComic(item.mangaId) }
                val moreTips = DefaultMoreTips
                // A styleId outside 1 to 9 emits no items for that module.
                when (styleId) {
                    1 -> {
                        item { SectionHeaderItem(title, moreTips, onClickHeaderBtn)(this) }
                        // Round the top-book count up to whole rows of two, at least two rows
                        var count = topBooksCount() / 2 * 2 + (if (topBooksCount() % 2 > 0) 2 else 0)
                        val data = squareData()
                        // Example: a top-book count of 5 gives 4 + 2 = 6, so three rows of two; a
                        // count of 1 gives 2, raised to 4, so two rows. If fewer comics exist,
                        // take returns fewer and the last row may be short.
                        if (count < 4) count = 4
                        val rows = data.take(count).chunked(2)
                        items(rows, contentType = { "square_row_2" }) { row ->
                            SquareRow(row, 2, onClickSquare)
                        }
                    }
                    2 -> {
                        item { SectionHeaderItem(title, moreTips, onClickHeaderBtn)(this) }
                        // Round the top-book count up to whole rows of three, at least one row
                        var count = topBooksCount() / 3 * 3 + (if (topBooksCount() % 3 > 0) 3 else 0)
                        val data = squareData()
                        // Example: a count of 4 gives 3 + 3 = 6, so two rows of three; a count of
                        // 0 gives 0, raised to 3.
                        if (count < 3) count = 3
                        val rows = data.take(count).chunked(3)
                        items(rows, contentType = { "square_row_3" }) { row ->
                            SquareRow(row, 3, onClickSquare)
                        }
                    }
                    3 -> {
                        val list = squareData()
                        item { SectionHeaderItem(title, moreTips, onClickHeaderBtn)(this) }
                        // The top item receives the whole list.
                        item(contentType = "ranking_top") { RankingTopContent(list, onClickSquare) }
                        // The first three entries are shown by the top item
                        val rest = list.drop(3)
                        // With three or fewer comics, rest is empty and no ranking rows follow.
                        items(rest, contentType = { "ranking_item" }) { comic ->
                            RankingItemContent(comic, onClickSquare)
                        }
                    }
                    4 -> {
                        val list = squareData()
                        val first = list.firstOrNull()
                        // An empty list skips the whole section, header included.
                        if (first != null) {
                            item { SectionHeaderItem(title, moreTips, onClickHeaderBtn)(this) }
                            item { HighlightCoverItem(first, onClickSquare) }
                            item { HighlightBookRow(topBooksCount, list, onClickSquare) }
                        }
                    }
                    5 -> {
                        item { SectionHeaderItem(title, moreTips, onClickHeaderBtn)(this) }
                        val list = squareData()
                        items(list, contentType = { "cover_list_item" }) { comic ->
                            CoverListItem(comic, onClickSquare)
                        }
                    }
                    6 -> {
                        item { SectionHeaderItem(title, moreTips, onClickHeaderBtn)(this) }
                        item { BookListContent(squareData, topBooksCount, onClickSquare) }
                    }
                    7 -> topBooksSection(title, moreTips, topBooksCount, squareData, onClickHeaderBtn, onClickSquare)
                    8 -> {
                        item { SectionHeaderItem(title, moreTips, onClickHeaderBtn)(this) }
                        // At most the first three comics are shown, each with its position.
                        val list = squareData().take(3)
                        itemsIndexed(list) { index, comic ->
                            PaddedListItem(index, comic, onClickSquare)
                        }
                    }
                    9 -> {
                        item { SectionHeaderItem(title, moreTips, onClickHeaderBtn)(this) }
                        val data = squareData()
                        var count = topBooksCount()
                        // Example: a count of 10 takes ten comics, chunked as 4, 4 and 2, so three
                        // rows; a count of 20 makes five rows, cut to three.
                        if (count < 4) count = 4
                        // At most three rows of four
                        val list = data.take(count).chunked(4).take(3)
                        itemsIndexed(list) { index, row ->
                            PaddedScrollRow(index, row, onClickSquare)
                        }
                    }
                }
            }
        }
    }
}

fun LazyListScope.adPagesContent(
    pageActual: Map<Int, List<ComicItem>>,
    showAd: () -> Boolean,
    adViewMap: SnapshotStateMap<Int, ads.AdLoadResult>,
    onAdAction: (Int) -> Unit,
    onLoadMore: () -> Unit,
    onUpdateLoadingItemVisible: () -> Unit,
) {
    // Pages come out in the map's own iteration order. Since mangaId is the item key, it must be
    // unique across all pages, because Compose lazy lists reject duplicate keys.
    pageActual.forEach { (key, value) ->
        items(
            items = value,
            key = { it.mangaId },
            contentType = { "comic" },
            itemContent = { item ->
                CoverListItem(item) { ComicNavigator.openDetail(it.mangaId) }
            }
        )
        // showAd is called once per page, so its answer can differ from page to page.
        val isAdPage = showAd()
        if (isAdPage) {
            item(
                key = "Ad_for_$key",
                contentType = "AD",
                content = run {
                    // AdItemContent is called right away, while the list is built, and its result
                    // becomes the item's content.
                    AdItemContent(
                        key,
                        adViewMap,
                        onAdAction
                    )
                }
            )
        }
    }

    // The loading item is always last, even when there are no pages. It receives onLoadMore and
    // the visibility callback.
    item(
        key = "LOADING",
        content = {
            LoadingVisibilityContent(
                onLoading = onLoadMore,
                onUpdateLoadingItemVisible = onUpdateLoadingItemVisible,
            )
        }
    )
}

/**
 * 首次充值 + 方案展示
 */
fun LazyListScope.productContent(
    firstRechargeItem: State<ProductData?>,
    selectItem: MutableState<ProductData?>,
    list: State<List<ProductData>?>,
    onRefresh: () -> Unit,
    onClickItem: () -> Unit,
    onSelectProduct: (ProductData) -> Unit,
) {
    // The recharge header is always the first item.
    item { with(RechargeSectionItem(onRefresh, onClickItem)) { Content() } }
    // The tips item is added only when a first-recharge product exists.
    firstRechargeItem.value
        ?.let { item { with(ProductTipsItem(selectItem, it, onSelectProduct)) { Content() } } }
    if (list.value != null) {
        val value = list.value
        // Only a non-empty product list reaches the indexed items.
        if (value == null || value.isNotEmpty()) {
            val products = list.value!!
            // Items are keyed by position. Each item gets the whole list and its index.
            itemsIndexed(
                products,
                key = { index, _ -> index },
            ) { index, _ ->
                with(ProductItemsLambda(products, selectItem, onSelectProduct)) { Content(index) }
            }
            // Returning here skips the empty placeholder.
            return
        }
    }
    // Reached when the product list is null or empty.
    item { EmptyPlaceholder(this) }
}
