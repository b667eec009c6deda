/*
 * Draws a clickable comic list card with a framed cover on the left and, to its right, a column
 * holding the title, an optional subtitle and up to maxChips tag chips. The cover uses one Coil
 * ImageRequest that is kept across recompositions until imageData changes. That request goes to
 * FlagRow2 together with titleLines, and the result is invoked inside the frame. The caller's
 * modifier and onClick act only on the outer Surface, and every inner layout builds its own
 * modifiers.
 */
package app.comics.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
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
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import actions.randomPaletteColor
import app.theme.AlphaColors.surfaceColor as surfaceAlpha
import coil.request.CachePolicy
import coil.request.ImageRequest

/**
 * Both opt-ins are needed: FlowRow sits under ExperimentalLayoutApi, and the Material Surface
 * overload that takes onClick sits under ExperimentalMaterialApi.
 */
@OptIn(ExperimentalLayoutApi::class, androidx.compose.material.ExperimentalMaterialApi::class)
@Composable
fun ComicCard(
    modifier: Modifier = Modifier,
    imageData: String,
    title: String,
    subtitle: String?,
    chipNames: List<String>,
    maxChips: Int = 2,
    titleLines: List<FlagType> = emptyList(),
    onClick: () -> Unit,
) {
    // The context is read here, in composition, because the block passed to remember below is not
    // composable and cannot read LocalContext itself.
    val context = LocalContext.current
    // Keyed on imageData only, so a new image string builds a new request and other recompositions
    // reuse the old one; size(400) makes Coil decode to 400 px instead of the view size, and the
    // enabled disk cache lets repeated loads be read from disk.
    val imageRequest = remember(imageData) {
        ImageRequest.Builder(context)
            .size(400)
            .data(imageData)
            .crossfade(true)
            .diskCachePolicy(CachePolicy.ENABLED)
            .build()
    }

    // One shape instance is shared by the card and the cover frame so their corners match.
    val clipRoundCornerShape = RoundedCornerShape(8.dp)
    // The padding is added after the caller's modifier, so the 16.dp side margin falls outside the
    // card's shape and its click area.
    Surface(
        onClick = onClick,
        modifier = modifier.padding(horizontal = 16.dp),
        shape = clipRoundCornerShape,
        elevation = 5.dp
    ) {
        // The caller's modifier is applied only on the outer Surface. IntrinsicSize.Min
        // caps the row at its tallest child, so the text column's fillMaxHeight matches the image
        // height and does not grow without limit.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Min)
                .padding(8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // The 5% surface fill and the 0.5.dp border at 10% onSurface give the cover a visible
            // frame.
            Surface(
                shape = clipRoundCornerShape,
                color = surfaceAlpha(0.05f),
                border = BorderStroke(0.5.dp, MaterialTheme.colors.onSurface.copy(alpha = 0.1f))
            ) {
                // FlagRow2 is built from the request and the flags, and the trailing () invokes
                // the result as content; titleLines defaults to an empty list.
                FlagRow2(image = imageRequest, flags = titleLines)()
            }

            // weight(1f) gives the text column all the width left after the cover and the 8.dp
            // gap, and fillMaxHeight then takes the row height fixed by IntrinsicSize.Min.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight()
                    .padding(horizontal = 6.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // The title is cut with an ellipsis after two lines, so at a 20.sp line height it
                // is at most 40.sp tall.
                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = title,
                    fontFamily = FontFamily.Default,
                    fontWeight = FontWeight.Bold,
                    fontSize = 14.sp,
                    lineHeight = 20.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2
                )
                // When subtitle is null, a zero-height Spacer takes its slot; it still counts as a
                // child, so spacedBy leaves a gap on each side of it and the chips sit 16.dp below
                // the title rather than 8.dp.
                subtitle?.let {
                    Text(
                        text = it,
                        modifier = Modifier.fillMaxWidth(),
                        color = contentColorFor(MaterialTheme.colors.surface).copy(0.5f),
                        fontFamily = FontFamily.Default,
                        fontSize = 12.sp,
                        lineHeight = 16.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2
                    )
                } ?: Spacer(Modifier.fillMaxWidth())
                // take keeps the first maxChips names in list order, so [Action, Comedy, Drama]
                // with maxChips 2 gives [Action, Comedy]; 0 gives no chips and a negative value
                // makes take throw. The list is recomputed only when either key changes.
                val chips = remember(chipNames, maxChips) { chipNames.take(maxChips) }
                // FlowRow moves chips onto a new line when they do not fit the column width.
                FlowRow(
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalArrangement = Arrangement.spacedBy(4.dp)
                ) {
                    // Each chip draws its text in its color at full strength and its background in
                    // the same color at 15% alpha.
                    chips.forEach { type ->
                        val color = randomPaletteColor()
                        Text(
                            modifier = Modifier
                                .clip(RoundedCornerShape(50)) // 50% = circular
                                .background(color.copy(alpha = 0.15f))
                                .padding(horizontal = 8.dp, vertical = 4.dp),
                            text = type,
                            fontSize = 10.sp,
                            color = color,
                            lineHeight = 12.sp,
                        )
                    }
                }
            }
        }
    }
}
