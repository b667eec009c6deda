/*
 * Lays out a VIP item as a fixed-size cover on the left, with a VIP badge over it, and a text
 * column on the right. The column holds the title, an optional subtitle and a wrapping row of
 * colored tag chips. The cover size comes from height and ratio, and the row's intrinsic sizing
 * makes the text column exactly as tall as the cover or its own content.
 */
package app.comics.ui

import actions.randomPaletteColor
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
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
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.Image
import coil.request.ImageRequest
import com.toonink.funcomics.R
import app.theme.AlphaColors

/**
 * The opt-in covers FlowRow.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun VipItemContent(
    height: Float,
    ratio: Float,
    request: ImageRequest,
    titleText: AnnotatedString,
    subtitle: String?,
    tags: List<String>,
    maxTags: Int
) {
    // IntrinsicSize.Min sets the row to its children's minimum intrinsic height. Without it,
    // fillMaxHeight on the column would have no bounded height to fill.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min)
            .padding(8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // The rounded Surface clips the cover and badge to 8dp corners and draws a faint border
        // around them.
        Surface(
            shape = RoundedCornerShape(8.dp),
            color = AlphaColors.surfaceColor(0.05f),
            border = BorderStroke(
                0.5.dp,
                MaterialTheme.colors.onSurface.copy(alpha = 0.1f)
            )
        ) {
            // The Box stacks the badge on top of the cover image.
            Box {
                // Height is taken in dp, and aspectRatio derives the width from it; for example,
                // 125 and 0.75 give 93.75dp.
                AdImage(
                    request = request,
                    contentScale = ContentScale.Crop,
                    contentDescription = "",
                    modifier = Modifier
                        .height(height.dp)
                        .aspectRatio(ratio)
                )

                // VIP badge in the top-left corner of the cover
                Image(
                    painter = painterResource(R.drawable.ic_vip_item_tips),
                    contentDescription = "",
                    modifier = Modifier
                        .align(Alignment.TopStart)
                        .height(16.dp)
                        .aspectRatio(2.4864864f)
                )
            }

        }

        // weight(1f) gives the column whatever width is left after the cover and the 8dp gap.
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .weight(1f),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // The title stops at two lines and ends with an ellipsis when cut.
            Text(
                text = titleText,
                color = MaterialTheme.colors.onSurface,
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = FontFamily.Default,
                lineHeight = 20.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                modifier = Modifier.fillMaxWidth()
            )

            // A null subtitle leaves the Text out, so the column adds no 8dp gap for it. An empty
            // string still adds both the Text and the gap.
            if (subtitle != null) {
                Text(
                    text = subtitle,
                    color = contentColorFor(MaterialTheme.colors.background).copy(alpha = 0.5f),
                    fontSize = 12.sp,
                    fontFamily = FontFamily.Default,
                    lineHeight = 16.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    modifier = Modifier.fillMaxWidth()
                )
            }

            // take returns the first maxTags entries, or the whole list if it is shorter. With
            // maxTags of 0 it returns an empty list, and a negative value makes take throw.
            val displayTags = remember(tags) { tags.take(maxTags) }
            // Chips wrap onto new lines when the column width runs out, with 4dp between chips
            // both across and down.
            FlowRow(
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalArrangement = Arrangement.spacedBy(4.dp)
            ) {
                // randomPaletteColor is not remembered, so it runs again on every composition.
                // Within one pass, each chip's text and background share the same value.
                displayTags.forEach { tag ->
                    val tagColor = randomPaletteColor()

                    // Modifier order matters here: clip, then background, then padding makes the
                    // tinted pill cover the padding as well as the text.
                    Text(
                        text = tag,
                        fontSize = 10.sp,
                        lineHeight = 12.sp,
                        color = tagColor,
                        modifier = Modifier
                            .clip(CircleShape)
                            .background(tagColor.copy(alpha = 0.15f))
                            .padding(horizontal = 8.dp, vertical = 4.dp)
                    )
                }
            }
        }
    }
}
