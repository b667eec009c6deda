/*
 * Draws one clickable comic row in Compose. A Coil image request is built from the cover URL and
 * passed with the badge flags to FlagRow2. The text column beside it stacks the bold title, the
 * optional description and a flow of tag chips. The whole row sits in one Surface, so a tap
 * anywhere on it calls onClick.
 */
package app.card

import actions.randomPaletteColor
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.comics.ui.FlagRow2
import app.comics.ui.FlagType
import app.theme.AlphaColors
import coil.request.CachePolicy
import coil.request.ImageRequest

/**
 * 横向漫画卡片：左侧封面（叠加 New/Up 角标），右侧标题、简介和最多 maxTags 个标签。
 */
@OptIn(ExperimentalLayoutApi::class, ExperimentalMaterialApi::class)
@Composable
fun ComicItemCard(
    modifier: Modifier = Modifier,
    color: Color = MaterialTheme.colors.surface,
    cover: String,
    title: AnnotatedString,
    description: String?,
    tags: List<String>,
    maxTags: Int = 2,
    badge: List<FlagType> = emptyList(),
    onClick: () -> Unit
) {
    // The context is read here, during composition, because the block passed to remember is not
    // composable and cannot read composition locals itself.
    val context = LocalContext.current
    // Rebuilt only when the cover changes.
    val request = remember(cover) {
        // size(400) has Coil decode the cover for a 400 by 400 px target rather than at full
        // resolution, and the enabled disk cache keeps decoded loads off the network on later
        // rows.
        ImageRequest.Builder(context)
            .size(400)
            .data(cover)
            .crossfade(true)
            .diskCachePolicy(CachePolicy.ENABLED)
            .build()
    }
    // This clickable Surface overload is why ExperimentalMaterialApi is opted in; the caller's
    // modifier and color apply to this outer surface, not to the inner row.
    Surface(onClick = onClick, modifier = modifier, color = color) {
        // IntrinsicSize.Min lets the text column's fillMaxHeight match the cover's height.
        Row(
            modifier = Modifier.fillMaxWidth().height(IntrinsicSize.Min).padding(8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // The faint tinted fill and the 0.5 dp border at 10% onSurface alpha frame the cover
            // with a rounded 8 dp outline behind and around the image.
            Surface(
                shape = RoundedCornerShape(8.dp),
                color = AlphaColors.surfaceColor(0.05f),
                border = BorderStroke(0.5.dp, MaterialTheme.colors.onSurface.copy(alpha = 0.1f))
            ) {
                // FlagRow2 is built and invoked at once to emit its content here; because the
                // request is remembered, recomposition hands it the same request object.
                FlagRow2(image = request, flags = badge)()
            }
            // weight(1f) gives this column all the width the cover leaves, so long titles wrap or
            // ellipsize instead of pushing the cover aside.
            Column(
                modifier = Modifier.fillMaxHeight().weight(1f),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // Two lines at 20 sp line height cap the title at 40 sp of height before it
                // ellipsizes.
                Text(
                    text = title,
                    modifier = Modifier.fillMaxWidth(),
                    color = MaterialTheme.colors.onSurface,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold,
                    lineHeight = 20.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2
                )
                // A null description removes the text and its 8 dp gap entirely, while an empty
                // string still takes an empty line and its gap.
                if (description != null) {
                    // contentColorFor on the background at half alpha gives a muted tone that
                    // follows the light or dark theme.
                    Text(
                        text = description,
                        modifier = Modifier.fillMaxWidth(),
                        color = contentColorFor(MaterialTheme.colors.background).copy(alpha = 0.5f),
                        fontSize = 12.sp,
                        lineHeight = 16.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2
                    )
                }
                // take keeps the first maxTags tags in order, e.g. tags [a, b, c] with maxTags 2
                // shows a and b; a negative maxTags makes take throw.
                val shownTags = remember(tags, maxTags) { tags.take(maxTags) }
                // Chips that don't fit the column width wrap onto a new line, with 4 dp gaps both
                // across and down.
                FlowRow(
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalArrangement = Arrangement.spacedBy(4.dp)
                ) {
                    shownTags.forEach { tag ->
                        val tagColor = randomPaletteColor()
                        // Each chip uses its color twice, at 15% alpha for the pill fill and full
                        // strength for the text; clipping to 50 percent corners before the
                        // background gives the pill shape.
                        Text(
                            text = tag,
                            modifier = Modifier
                                .clip(RoundedCornerShape(50))
                                .background(tagColor.copy(alpha = 0.15f))
                                .padding(horizontal = 8.dp, vertical = 4.dp),
                            color = tagColor,
                            fontSize = 10.sp,
                            lineHeight = 12.sp
                        )
                    }
                }
            }
        }
    }
}
