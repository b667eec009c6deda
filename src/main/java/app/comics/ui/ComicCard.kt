/*
 * Draws a clickable comic card: a rounded box filled with a two-color gradient and outlined by a
 * stroke, holding a two-child Layout. The first child is a faded, blurred drawable and the second
 * is a row with the cover and a text column. StackMeasurePolicy lets the row set the card's height
 * and caps the backdrop at that height, so the backdrop never makes the card taller. The image
 * request and brush are remembered by their inputs, and tags are cut to usernamePadding entries
 * before they wrap.
 */
package app.comics.ui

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
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.BlurredEdgeTreatment
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import actions.randomPaletteColor as accentColor
import app.comics.common.coloredShadow
import app.theme.AlphaColors.surfaceColor as cardSurfaceColor

import coil.compose.AsyncImage

import com.toonink.funcomics.R

/**
 * 漫画卡片：渐变背景与边框，模糊底图之上是封面、标题、副标题和标签。
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun ComicCard(
    modifier: Modifier,
    primaryColor: Color,
    backgroundColor: Color,
    stripColor: Color,
    contentScale: Float,
    visibleItems: Float,
    imageData: String,
    title: AnnotatedString,
    authorName: String?,
    tags: List<String>,
    usernamePadding: Int,
    tagText: List<String>,
    onClick: () -> Unit,
) {
    // The context is read outside remember because the remember calculation cannot make composable
    // calls such as reading LocalContext.current.
    val context = LocalContext.current
    // The request is rebuilt only when imageData changes, so the context captured for a given URL
    // stays in use until the URL changes.
    val request = remember(imageData) {
        coil.request.ImageRequest.Builder(context).apply {
            // Sets a 400 by 400 pixel target size for the loaded image, independent of the dp
            // width it is drawn at.
            size(400)
            data(imageData)
            crossfade(true)
            diskCachePolicy(coil.request.CachePolicy.ENABLED)
        }.build()
    }
    // Brush.linearGradient runs from top-left to bottom-right by default, and the brush is rebuilt
    // only when either color changes.
    val cardBrush = remember(primaryColor, backgroundColor) {
        Brush.linearGradient(listOf(primaryColor, backgroundColor))
    }
    // One 12.dp shape drives the clip, background and border so they share an outline, and clip
    // comes before clickable so the press ripple is cut to the corners.
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(12.dp))
            .background(cardBrush, RoundedCornerShape(12.dp))
            .border(1.dp, stripColor, RoundedCornerShape(12.dp))
            .clickable { onClick() }
            .layout { measurable, constraints ->
                val placeable = measurable.measure(constraints)
                layout(placeable.width, placeable.height) {
                    placeable.placeRelative(0, 0)
                }
            },
    ) {
        // 底图层高度跟随内容层，见 StackMeasurePolicy
        Layout(
            content = {
                Image(
                    painter = painterResource(R.drawable.pic_comic_card_bg),
                    contentDescription = null,
                    contentScale = ContentScale.Crop,
                    modifier = Modifier
                        .alpha(0.4f)
                        .blur(5.dp, BlurredEdgeTreatment.Rectangle)
                        .drawWithContent { drawContent() },
                )
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(IntrinsicSize.Min)
                        .coloredShadow(
                            color = backgroundColor.copy(alpha = 0.5f),
                            offsetY = 9.dp,
                            blurRadius = 25.dp,
                        )
                        .padding(12.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Surface(
                        color = cardSurfaceColor(0.05f),
                        shape = RoundedCornerShape(8.dp),
                        border = BorderStroke(0.5.dp, MaterialTheme.colors.onSurface.copy(alpha = 0.1f)),
                    ) {
                        Box {
                            // The width is visibleItems in dp and the height follows from the
                            // aspect ratio (width divided by height), so visibleItems 90 with
                            // contentScale 0.75 gives a 90 by 120 dp cover. contentScale must be
                            // above zero, since aspectRatio rejects zero or negative ratios.
                            AsyncImage(
                                model = request,
                                contentDescription = "",
                                contentScale = ContentScale.Crop,
                                modifier = Modifier
                                    .width(visibleItems.dp)
                                    .aspectRatio(contentScale),
                            )
                            // Each tagText label is stacked downward from the cover's top-left
                            // corner, and an empty list draws nothing over the image.
                            Column(modifier = Modifier.align(Alignment.TopStart)) {
                                tagText.forEach { label ->
                                    Text(text = label, fontSize = 10.sp)
                                }
                            }
                        }
                    }
                    // weight(1f) gives this column the row width left after the cover and the 8.dp
                    // gap. fillMaxHeight has a finite height to fill because the row's
                    // IntrinsicSize.Min height matches its tallest child.
                    Column(
                        verticalArrangement = Arrangement.spacedBy(8.dp),
                        horizontalAlignment = Alignment.CenterHorizontally,
                        modifier = Modifier
                            .fillMaxHeight()
                            .weight(1f),
                    ) {
                        // Titles longer than two 20.sp lines end in an ellipsis, and span styles
                        // inside the AnnotatedString still apply over these defaults.
                        Text(
                            text = title,
                            modifier = Modifier.fillMaxWidth(),
                            color = MaterialTheme.colors.onSurface,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Bold,
                            fontFamily = FontFamily.Default,
                            lineHeight = 20.sp,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 2,
                        )
                        // A null authorName drops the line entirely, so the 8.dp gap runs straight
                        // from the title to the tags.
                        if (authorName != null) {
                            Text(
                                text = authorName,
                                modifier = Modifier.fillMaxWidth(),
                                color = contentColorFor(MaterialTheme.colors.background).copy(alpha = 0.5f),
                                fontSize = 12.sp,
                                fontFamily = FontFamily.Default,
                                lineHeight = 16.sp,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 2,
                            )
                        }
                        // take returns the first usernamePadding tags, all of them when the count
                        // exceeds the list, none for 0, and throws IllegalArgumentException for a
                        // negative count. For example, five tags with usernamePadding 3 show the
                        // first three.
                        val visibleTags = remember(tags, usernamePadding) {
                            tags.take(usernamePadding)
                        }
                        FlowRow(
                            horizontalArrangement = Arrangement.spacedBy(4.dp),
                            verticalArrangement = Arrangement.spacedBy(4.dp),
                        ) {
                            // accentColor is called for each tag on every recomposition, since it
                            // is not remembered, and one result colors both the text and its tint.
                            visibleTags.forEach { tag ->
                                val accent = accentColor()
                                // Both backgrounds are drawn as rectangles, 60% black and then the
                                // accent at 30% above it, and the earlier CircleShape clip rounds
                                // them into a pill. The padding comes after them, so the fill
                                // covers it.
                                Text(
                                    text = tag,
                                    modifier = Modifier
                                        .clip(CircleShape)
                                        .background(Color.Black.copy(alpha = 0.6f), RectangleShape)
                                        .background(accent.copy(alpha = 0.3f), RectangleShape)
                                        .padding(8.dp, 4.dp),
                                    color = accent,
                                    fontSize = 10.sp,
                                    lineHeight = 12.sp,
                                )
                            }
                        }
                    }
                }
            },
            measurePolicy = StackMeasurePolicy,
        )
    }
}
