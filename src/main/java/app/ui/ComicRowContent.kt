/*
 * Renders one lazy-list row for a comic list, choosing among eight branches by kind and reading
 * its data from items at the given index. The object is built with a fixed kind, item list and
 * click callback, and the list calls invoke once per position. Depending on kind, invoke casts
 * items[index] to ComicItem, to a List of ComicItem or to ComicData, so the caller must fill items
 * with the type that kind expects. Every click path hands the clicked element back through onClick
 * as Any. Index also drives styling by position: colors for the first rows and rank badges for the
 * first three posters.
 */
package app.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.comics.ui.ComicCard
import app.card.ComicItemCard
import app.comics.ui.EmptyState
import app.comics.ui.InfoCard
import app.comics.ui.VipItemCard
import lambdas.AnimatedContentLambda
import app.model.ComicItem
import app.poster.ComicPoster
import app.dialog.AppFonts.create_FontFamily as displayFontFamily
import actions.randomPaletteColor as accentColor
import app.comics.common.coloredShadow
import actions.MarkHighlighter.toAnnotatedString
import coil.compose.AsyncImage
import com.toonink.funcomics.R
import com.mellato.comics.common.model.ComicData

// Lazy list item content; kind selects the layout used for items[index].
class ComicRowContent(
    val kind: Int,
    val items: List<*>,
    val onClick: (Any) -> Unit
) : AnimatedContentLambda {
    /**
     * The opt-in covers FlowRow in kind 6, and the suppression covers the unchecked List cast
     * there. A wrong element type throws ClassCastException at the cast in most branches.
     */
    @OptIn(ExperimentalLayoutApi::class)
    @Suppress("UNCHECKED_CAST")
    @Composable
    override fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        // Kinds 0 to 6 have their own branches, and every other value, negative ones included,
        // falls to the ComicData poster branch.
        when (kind) {
            0 -> {
                // The click lambda captures this item, so onClick gets the ComicItem itself and
                // not its index.
                val item = items[index] as ComicItem
                ComicItemCard(
                    Modifier.fillMaxWidth().padding(horizontal = 8.dp),
                    Color.Yellow,
                    cover = item.cover,
                    title = toAnnotatedString(item.name),
                    description = item.description,
                    tags = item.category,
                    maxTags = 3,
                    badge = item.tags,
                    onClick = { onClick(item) }
                )
            }

            // The subtitle joins categories with " / ": a category list of Action and Comedy gives
            // "Action / Comedy", and an empty list gives an empty subtitle.
            1 -> {
                val item = items[index] as ComicItem
                InfoCard(
                    modifier = Modifier.size(112.dp),
                    aspectRatio = 0.75f,
                    imageData = item.cover,
                    title = item.name,
                    subtitle = item.category.joinToString(" / "),
                    flags = item.tags,
                    onClick = { onClick(item) }
                )
            }

            // Same card and arguments as kind 0.
            2 -> {
                val item = items[index] as ComicItem
                ComicItemCard(
                    Modifier.fillMaxWidth().padding(horizontal = 8.dp),
                    Color.Yellow,
                    cover = item.cover,
                    title = toAnnotatedString(item.name),
                    description = item.description,
                    tags = item.category,
                    maxTags = 3,
                    badge = item.tags,
                    onClick = { onClick(item) }
                )
            }

            // Same card and arguments as kind 1.
            3 -> {
                val item = items[index] as ComicItem
                InfoCard(
                    modifier = Modifier.size(112.dp),
                    aspectRatio = 0.75f,
                    imageData = item.cover,
                    title = item.name,
                    subtitle = item.category.joinToString(" / "),
                    flags = item.tags,
                    onClick = { onClick(item) }
                )
            }

            // Like kind 0 but through VipItemCard, which gets no badge argument. Here the tags are
            // not passed at all.
            4 -> {
                val item = items[index] as ComicItem
                VipItemCard(
                    Modifier.fillMaxWidth().padding(horizontal = 8.dp),
                    Color.Yellow,
                    0f,
                    0f,
                    item.cover,
                    toAnnotatedString(item.name),
                    item.description,
                    item.category,
                    3,
                    onClick = { onClick(item) }
                )
            }

            5 -> {
                val item = items[index] as ComicItem
                // The theme color is read here and not inside remember, because the remember
                // calculation cannot call composable getters such as MaterialTheme.colors.
                val fallback = MaterialTheme.colors.surface
                // The first three positions get their own colors.
                val (mainColor, containerColor, highlightColor) = remember {
                    // Index 3 and beyond use the surface color for main and highlight and a 30%
                    // alpha copy for the container.
                    when (index) {
                        0 -> Triple(Color(0xFF53B5D7), Color(0xC6296083), Color(0xFF64D2ED))
                        1 -> Triple(Color(0xFFAB2488), Color(0xD3480A4B), Color(0xFFD15AC5))
                        2 -> Triple(Color(0xFFAC4A1F), Color(0x6B8B4C1F), Color(0xFFB5834A))
                        else -> Triple(fallback, fallback.copy(alpha = 0.3f), fallback)
                    }
                }
                // Only the String elements of item.tags reach the card, through filterIsInstance.
                // Any other element type is dropped.
                ComicCard(
                    Modifier.fillMaxWidth().padding(horizontal = 16.dp).padding(bottom = 8.dp),
                    mainColor,
                    containerColor,
                    highlightColor,
                    0f,
                    100f,
                    item.cover,
                    toAnnotatedString(item.name),
                    item.description,
                    item.category,
                    3,
                    item.tags.filterIsInstance<String>(),
                    { onClick(item) }
                )
            }

            // For this kind each element of items is itself a group of comics, and one styled
            // panel is drawn per group.
            6 -> {
                // The cast is unchecked, so a wrong element type shows up later, when first or an
                // item's fields are read, not at this line.
                val group = items[index] as List<ComicItem>
                val fallback = MaterialTheme.colors.surface
                // The first two panels get fixed gradient colors, and later ones fade from the
                // surface color to its 30% alpha copy.
                val (gradientStart, gradientEnd) = remember {
                    when (index) {
                        0 -> Pair(Color(0xFFD999F2), Color(0xFFD870A5))
                        1 -> Pair(Color(0xFFFF7070), Color(0xFFFFB778))
                        else -> Pair(fallback, fallback.copy(alpha = 0.3f))
                    }
                }
                // Border and glow follow the same index rule as the gradient, with a 75% alpha
                // surface glow after index 1.
                val (borderColor, glowColor) = remember {
                    when (index) {
                        0 -> Pair(Color(0xFFD1308E), Color(0xBEF86EFF))
                        1 -> Pair(Color(0xFFAD981F), Color(0xBEFFC300))
                        else -> Pair(fallback, fallback.copy(alpha = 0.75f))
                    }
                }
                // An empty group still emits a 1 dp spacer, so the list item keeps a measurable
                // node instead of nothing.
                if (group.isEmpty()) {
                    Spacer(Modifier.height(1.dp).fillMaxWidth())
                } else {
                    // The height is set to the larger child's max intrinsic height, so the right
                    // column's fillMaxHeight matches the featured cover. The coloredShadow
                    // modifier comes before clip, so whatever it draws is not cut to the rounded
                    // shape. The outer padding leaves space around it.
                    Row(
                        modifier = Modifier
                            .height(IntrinsicSize.Max)
                            .padding(horizontal = 16.dp)
                            .padding(bottom = 12.dp)
                            .coloredShadow(glowColor, blurRadius = 23.dp)
                            .clip(RoundedCornerShape(16.dp))
                            .background(Color(0x3361485E))
                            .border(2.dp, borderColor, RoundedCornerShape(16.dp))
                            .fillMaxWidth()
                            .padding(horizontal = 12.dp, vertical = 16.dp),
                        horizontalArrangement = Arrangement.spacedBy(12.dp)
                    ) {
                        // The brush is built once per slot from the gradient colors and is shared
                        // with the draw lambda below.
                        val brush = remember { Brush.horizontalGradient(listOf(gradientStart, gradientEnd)) }
                        // The first comic of the group is featured at 40% of the row width, and
                        // the rest share the other 60%.
                        val featured = group.first()
                        // Tapping anywhere on the featured block reports the featured comic and
                        // never the whole group.
                        Box(
                            Modifier
                                .weight(0.4f)
                                .clip(RoundedCornerShape(12.dp))
                                .background(MaterialTheme.colors.secondary.copy(alpha = 0.25f))
                                .clickable { onClick(featured) }
                        ) {
                            // A single height value feeds both the painted band and the label box,
                            // so the two stay aligned.
                            val hotHeight = remember { 24.dp }
                            // Paints the gradient band behind the HOT label.
                            val drawHotBand: ContentDrawScope.() -> Unit = remember {
                                {
                                    // The content is drawn first, so the band paints over the
                                    // bottom of the cover rather than under it.
                                    drawContent()
                                    // Example at density 2 with a 140 by 200 px cover: the band is
                                    // 48 px tall, starts at y 152 and is 70 px wide, the left
                                    // half.
                                    val bandHeight = hotHeight.toPx()
                                    drawRect(
                                        brush = brush,
                                        topLeft = Offset(0f, size.height - bandHeight),
                                        size = Size(size.width / 2, bandHeight)
                                    )
                                }
                            }
                            // With aspectRatio 0.7 the cover's width is 0.7 of its height, so its
                            // height follows the 40% column width.
                            AsyncImage(
                                model = featured.cover,
                                contentDescription = "",
                                modifier = Modifier.drawWithContent(drawHotBand).aspectRatio(0.7f),
                                contentScale = ContentScale.Crop
                            )
                            // This box covers the same bottom-left half strip as the painted band
                            // and is drawn after the image, so the text sits on top of the band.
                            Box(
                                Modifier
                                    .height(hotHeight)
                                    .padding(horizontal = 4.dp)
                                    .fillMaxWidth(0.5f)
                                    .align(Alignment.BottomStart)
                            ) {
                                Text(
                                    "HOT",
                                    Modifier.align(Alignment.Center),
                                    color = Color.Black,
                                    fontSize = 14.sp,
                                    fontFamily = displayFontFamily(),
                                    textAlign = TextAlign.Center,
                                    lineHeight = 14.sp,
                                    maxLines = 1
                                )
                            }
                        }
                        // fillMaxHeight works here because the parent row has an intrinsic height.
                        Column(
                            Modifier.weight(0.6f).fillMaxHeight(),
                            verticalArrangement = Arrangement.spacedBy(8.dp)
                        ) {
                            // At most three comics after the featured one are listed: a group of
                            // five shows its second through fourth and omits the fifth. The list
                            // is recomputed only when group changes.
                            val rest = remember(group) { group.drop(1).take(3) }
                            // A group of one comic leaves the column with just the empty-state
                            // placeholder.
                            if (rest.isEmpty()) EmptyState(Modifier, null, null)
                            // Each row reports its own comic on tap, and the clip makes the tap
                            // ripple follow the rounded corners.
                            rest.forEach { item ->
                                Row(
                                    Modifier
                                        .fillMaxWidth()
                                        .height(IntrinsicSize.Max)
                                        .clip(RoundedCornerShape(8.dp))
                                        .clickable { onClick(item) },
                                    horizontalArrangement = Arrangement.spacedBy(8.dp)
                                ) {
                                    // This small cover keeps the same 0.7 aspect as the featured
                                    // one, and its size is driven by the row's intrinsic height.
                                    Surface(
                                        shape = RoundedCornerShape(8.dp),
                                        color = MaterialTheme.colors.secondary.copy(alpha = 0.05f),
                                        border = BorderStroke(
                                            0.5.dp,
                                            MaterialTheme.colors.secondary.copy(alpha = 0.1f)
                                        )
                                    ) {
                                        AsyncImage(
                                            model = item.cover,
                                            contentDescription = "",
                                            modifier = Modifier.aspectRatio(0.7f),
                                            contentScale = ContentScale.Crop
                                        )
                                    }
                                    // SpaceBetween pins the name to the top and the tag chip to
                                    // the bottom of the cover's height.
                                    Column(
                                        Modifier.fillMaxWidth().fillMaxHeight(),
                                        verticalArrangement = Arrangement.SpaceBetween
                                    ) {
                                        // Long names are cut to one line with an ellipsis.
                                        Text(
                                            item.name,
                                            color = Color.White,
                                            fontSize = 12.sp,
                                            lineHeight = 12.sp,
                                            overflow = TextOverflow.Ellipsis,
                                            maxLines = 1
                                        )
                                        // Only the first category becomes a chip, and an empty
                                        // category list shows none.
                                        val shownTags = remember(item.category) {
                                            item.category.take(1)
                                        }
                                        // A FlowRow lets chips wrap onto new lines, although with
                                        // at most one chip nothing wraps now.
                                        FlowRow(
                                            horizontalArrangement = Arrangement.spacedBy(4.dp),
                                            verticalArrangement = Arrangement.spacedBy(4.dp)
                                        ) {
                                            shownTags.forEach {
                                                // The color is fetched on each composition of the
                                                // chip without remember, so it is not kept between
                                                // recompositions. It serves both as the text color
                                                // and as the 30% tint laid over a 60% black backing.
                                                val tagColor = accentColor()
                                                Text(
                                                    it,
                                                    Modifier
                                                        .clip(RoundedCornerShape(4.dp))
                                                        .background(Color.Black.copy(alpha = 0.6f))
                                                        .background(tagColor.copy(alpha = 0.3f))
                                                        .padding(horizontal = 6.dp, vertical = 3.dp),
                                                    color = tagColor,
                                                    fontSize = 10.sp,
                                                    lineHeight = 10.sp
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            else -> {
                // Here items hold ComicData, and onClick receives that ComicData object.
                val data = items[index] as ComicData
                // The box width follows its widest child, the 100 dp poster, so the badge's 40%
                // fill comes to 40 dp.
                Box(Modifier.width(IntrinsicSize.Max)) {
                    ComicPoster(
                        modifier = Modifier.size(100.dp),
                        0f,
                        cover = data.cover,
                        name = data.name,
                        onClick = { onClick(data) }
                    )
                    // Only indices 0, 1 and 2 map to a rank drawable, and any later index gets
                    // null and no badge.
                    val rankingIdRes = when (index) {
                        0 -> R.drawable.ic_premium_comic_ranking_1
                        1 -> R.drawable.ic_premium_comic_ranking_2
                        2 -> R.drawable.ic_premium_comic_ranking_3
                        else -> null
                    }
                    // The badge is stacked over the poster's top-left corner, the Box default
                    // alignment. It is decorative, so it has no content description.
                    if (rankingIdRes != null) {
                        Image(
                            painterResource(rankingIdRes),
                            contentDescription = null,
                            Modifier.fillMaxWidth(0.4f),
                            contentScale = ContentScale.FillWidth
                        )
                    }
                }
            }
        }
    }
}
