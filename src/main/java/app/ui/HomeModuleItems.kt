package app.ui

import actions.SwitchLambda
import actions.rememberPagerState
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.comics.ui.PageIndicatorRow
import app.comics.ui.SwipePagerContent
import app.comics.ui.showInfoCard
import app.home.ModuleCounter
import app.home3.HomeComponents
import app.model.ComicItem
import coil.compose.AsyncImage
import com.mellato.comics.common.model.HomeSwipe
import com.mellato.comics.common.model.home.MModule
import com.toonink.funcomics.R

/** The "more" label at the end of a home module's header. */
val DefaultMoreTips: @Composable () -> String = { stringResource(R.string.more_tips) }

/** A comic as a 3:4 cover card with its name; a tap hands the comic to [onClick]. */
@Composable
private fun ComicSquare(modifier: Modifier, comic: ComicItem, onClick: (ComicItem) -> Unit) {
    showInfoCard(
        modifier = modifier,
        aspectRatio = 0.75f,
        imageData = comic.cover,
        title = comic.name,
        onClick = { onClick(comic) },
    )
}

/** A comic as a list row: cover on the left, then name, description and categories. */
@Composable
private fun ComicRow(modifier: Modifier, comic: ComicItem, coverWidth: Int, onClick: (ComicItem) -> Unit) {
    Row(
        modifier.fillMaxWidth().clickable { onClick(comic) }.padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        AsyncImage(
            model = comic.cover,
            contentDescription = null,
            contentScale = ContentScale.Crop,
            modifier = Modifier.width(coverWidth.dp).aspectRatio(0.75f).clip(RoundedCornerShape(8.dp)),
        )
        Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            Text(comic.name, fontWeight = FontWeight.Bold, maxLines = 2, overflow = TextOverflow.Ellipsis)
            Text(
                comic.description,
                fontSize = 12.sp,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
                color = MaterialTheme.colors.onBackground.copy(alpha = 0.6f),
            )
            Text(
                comic.category.joinToString(" · "),
                fontSize = 12.sp,
                maxLines = 1,
                color = MaterialTheme.colors.primary,
            )
        }
    }
}

/**
 * The home banner module: its swipes in an endless, auto-scrolling pager with page dots (no pager
 * when there are none), then the quick links when the module is a fast-area module. A tap on a
 * swipe is logged, then handed to [onClickBanner].
 */
@Composable
fun HomeBanner(module: MModule, swipes: List<HomeSwipe>, onClickBanner: (HomeSwipe) -> Unit) {
    Column(
        Modifier.fillMaxWidth().padding(vertical = 12.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // SwipePagerContent wraps the page index by the list size, so it needs a swipe
        if (swipes.isNotEmpty()) {
            val pagerState = rememberPagerState(itemCount = swipes.size)
            val onSwipeClick = remember(onClickBanner) { { swipe: HomeSwipe -> SwitchLambda(22, onClickBanner, swipe).invoke(); Unit } }
            HorizontalPager(
                state = pagerState,
                modifier = Modifier.fillMaxWidth(),
                contentPadding = PaddingValues(horizontal = 48.dp),
                pageContent = SwipePagerContent(swipes, pagerState, onSwipeClick),
            )
            PageIndicatorRow(Modifier.padding(horizontal = 16.dp, vertical = 4.dp), pagerState.currentPage % swipes.size, swipes.size)
        }
        if (module.fastarea) HomeComponents.QuickLinks()
    }
}

/** One row of [columns] equal cover cards; a short row keeps its cards at full-row width. */
@Composable
fun SquareRow(row: List<ComicItem>, columns: Int, onClick: (ComicItem) -> Unit) {
    Row(
        Modifier.fillMaxWidth().padding(start = 16.dp, end = 16.dp, bottom = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        row.forEach { comic -> ComicSquare(Modifier.weight(1f), comic, onClick) }
        repeat(columns - row.size) { Spacer(Modifier.weight(1f)) }
    }
}

/** The first three comics of a ranking side by side, each with its rank badge. */
@Composable
fun RankingTopContent(list: List<ComicItem>, onClick: (ComicItem) -> Unit) {
    val badges = listOf(
        R.drawable.ic_premium_comic_ranking_1,
        R.drawable.ic_premium_comic_ranking_2,
        R.drawable.ic_premium_comic_ranking_3,
    )
    val top = list.take(3)
    Row(
        Modifier.fillMaxWidth().padding(start = 16.dp, end = 16.dp, bottom = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        top.forEachIndexed { index, comic ->
            Box(Modifier.weight(1f)) {
                ComicSquare(Modifier.fillMaxWidth(), comic, onClick)
                Image(
                    painterResource(badges[index]),
                    contentDescription = null,
                    modifier = Modifier.fillMaxWidth(0.4f),
                    contentScale = ContentScale.FillWidth,
                )
            }
        }
        repeat(3 - top.size) { Spacer(Modifier.weight(1f)) }
    }
}

/** A ranking entry below the top three: a compact list row. */
@Composable
fun RankingItemContent(comic: ComicItem, onClick: (ComicItem) -> Unit) {
    ComicRow(Modifier.padding(bottom = 12.dp), comic, 56, onClick)
}

/** The highlighted first comic of a module: a wide cover with its name and description below. */
@Composable
fun HighlightCoverItem(comic: ComicItem, onClick: (ComicItem) -> Unit) {
    Column(
        Modifier.fillMaxWidth().padding(start = 16.dp, end = 16.dp, bottom = 12.dp).clickable { onClick(comic) },
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        AsyncImage(
            model = comic.cover,
            contentDescription = null,
            contentScale = ContentScale.Crop,
            modifier = Modifier.fillMaxWidth().aspectRatio(16f / 9f).clip(RoundedCornerShape(8.dp)),
        )
        Text(comic.name, fontWeight = FontWeight.Bold, maxLines = 1, overflow = TextOverflow.Ellipsis)
        Text(comic.description, fontSize = 12.sp, maxLines = 2, overflow = TextOverflow.Ellipsis)
    }
}

/**
 * The comics after the highlighted first one, in a horizontal row: as many as the module's top
 * books when it has any, else all of them.
 */
@Composable
fun HighlightBookRow(topBooksCount: () -> Int, list: List<ComicItem>, onClick: (ComicItem) -> Unit) {
    val count = topBooksCount()
    val rest = list.drop(1).let { if (count > 0) it.take(count) else it }
    LazyRow(
        Modifier.padding(bottom = 12.dp),
        contentPadding = PaddingValues(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        items(rest) { comic -> ComicSquare(Modifier.width(112.dp), comic, onClick) }
    }
}

/** A comic as a list row with a large cover. */
@Composable
fun CoverListItem(comic: ComicItem, onClick: (ComicItem) -> Unit) {
    ComicRow(Modifier.padding(bottom = 12.dp), comic, 90, onClick)
}

/** The module's comics as a horizontal row of squares (LazyListBuilder case 1: at least three). */
@Composable
fun BookListContent(squareData: ModuleCounter, topBooksCount: () -> Int, onClick: (ComicItem) -> Unit) {
    val content = remember(squareData, topBooksCount, onClick) {
        LazyListBuilder(squareData, topBooksCount) { comic -> onClick(comic as ComicItem) }
    }
    LazyRow(
        Modifier.padding(bottom = 12.dp),
        contentPadding = PaddingValues(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        content(this)
    }
}

/** A module of top books: its header, the top books as list rows, then the rest in rows of three. */
fun LazyListScope.topBooksSection(
    title: () -> String,
    moreTips: @Composable () -> String,
    topBooksCount: () -> Int,
    squareData: ModuleCounter,
    onClickHeaderBtn: () -> Unit,
    onClickSquare: (ComicItem) -> Unit,
) {
    item { SectionHeaderItem(title, moreTips, onClickHeaderBtn)(this) }
    val list = squareData()
    val top = list.take(topBooksCount())
    items(top, contentType = { "cover_list_item" }) { comic -> CoverListItem(comic, onClickSquare) }
    items(list.drop(top.size).chunked(3), contentType = { "square_row_3" }) { row -> SquareRow(row, 3, onClickSquare) }
}

/** A list row of a short module; the first row ([index] 0) sits right under the header. */
@Composable
fun PaddedListItem(index: Int, comic: ComicItem, onClick: (ComicItem) -> Unit) {
    ComicRow(Modifier.padding(top = if (index == 0) 0.dp else 12.dp), comic, 72, onClick)
}

/** A horizontally scrollable row of up to four cover cards; rows after the first ([index] 0) are spaced. */
@Composable
fun PaddedScrollRow(index: Int, row: List<ComicItem>, onClick: (ComicItem) -> Unit) {
    Row(
        Modifier
            .fillMaxWidth()
            .padding(top = if (index == 0) 0.dp else 12.dp)
            .horizontalScroll(rememberScrollState())
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        row.forEach { comic -> ComicSquare(Modifier.width(112.dp), comic, onClick) }
    }
}
