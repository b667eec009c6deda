/*
 * Draws a card with a cropped image, flag badges over its top-left corner, a one-line bold title,
 * an optional one-line subtitle and up to maxTags colored tag chips, stacked with 8dp gaps. The
 * image Surface and the whole Column share one interaction source and call the same onClick. Taps
 * on the image are taken by the Surface, and taps elsewhere by the Column, whose own indication is
 * turned off. The InfoCard object forwards both of its entry points to showInfoCard with the same
 * defaults.
 */
package app.comics.ui

import actions.ComposeHelpers
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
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
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.Image
import com.toonink.funcomics.R
import app.comics.ui.FlagType
import app.home.NewFlag
import app.home.UpFlag
import app.comics.ui.AdImage
import app.theme.AlphaColors
import coil.request.CachePolicy
import coil.request.ImageRequest

/**
 * Karte mit Bild, Markierungen, Titel, Untertitel und Tags
 */
@OptIn(androidx.compose.foundation.layout.ExperimentalLayoutApi::class, androidx.compose.material.ExperimentalMaterialApi::class)
@Composable
fun showInfoCard(

    modifier: Modifier = Modifier,
    aspectRatio: Float = 0.75f,
    imageData: String,
    title: String,
    subtitle: String? = null,
    tags: List<String> = emptyList(),
    maxTags: Int = 2,
    flags: List<FlagType> = emptyList(),
    onClick: () -> Unit
) {
    // MutableInteractionSource für den Karteneffekt
    val interactionSource = remember { MutableInteractionSource() }

    // Bildanforderung mit Größe 600
    val contex = LocalContext.current
    // Rebuilt only when imageData changes. size(600) gives Coil a 600 by 600 pixel target size for
    // decoding instead of the full image, and the disk cache is enabled so the result can be
    // reused across loads.
    val imageRequest = remember(imageData) {
        ImageRequest.Builder(contex).apply {

            size(600)
            data(imageData)
            crossfade(true)
            diskCachePolicy(CachePolicy.ENABLED)
        }.build()
    }

    // fillMaxWidth is applied after the caller's modifier, so the card spans whatever width it is
    // given. The 4dp bottom padding follows the tag row.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(bottom = 4.dp)
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = onClick,
            ),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // Bild
        Surface(
            onClick = onClick,
            shape = RoundedCornerShape(8.dp),
            color = AlphaColors.withAlpha(0.05f),
            border = BorderStroke(0.5.dp, MaterialTheme.colors.onSurface.copy(alpha = 0.1f)),
            interactionSource = interactionSource
        ) {
            // TopStart alignment lets the flag row overlay the image's top-left corner. The image
            // height is the width divided by aspectRatio: at the default 0.75, a 120dp-wide card
            // gets a 160dp-tall image, and Crop fills that box by cutting off the overflow.
            Box(Modifier, contentAlignment = Alignment.TopStart) {
                AdImage(
                    request = imageRequest,
                    contentDescription = "",
                    modifier = Modifier
                        .fillMaxWidth()
                        .aspectRatio(aspectRatio),
                    contentScale = ContentScale.Crop,
                )

                // Badges are 40dp each, with 4dp gaps and a 3dp inset, so two badges take 84dp.
                // Any badges that don't fit on one line wrap to a new row below.
                FlowRow(
                    modifier = Modifier
                        .align(Alignment.TopStart)
                        .padding(3.dp), // Etwas Abstand nach innen
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalArrangement = Arrangement.spacedBy(4.dp)
                ) {
                    // Flags of any type other than NewFlag or UpFlag add no image.
                    flags.forEach { tag ->
                        when (tag) {
                            is NewFlag -> {
                                Image(
                                    painter = painterResource(id = R.drawable.ic_flag_new),
                                    contentDescription = null,
                                    modifier = Modifier.size(40.dp),
                                    contentScale = ContentScale.Fit
                                )
                            }

                            is UpFlag -> {
                                Image(
                                    painter = painterResource(id = R.drawable.ic_flag_up),
                                    contentDescription = null,
                                    modifier = Modifier.size(40.dp),
                                    contentScale = ContentScale.Fit
                                )
                            }
                        }
                    }
                }
            }
        }

        // Titel
        Text(
            text = title,
            modifier = Modifier.fillMaxWidth(),
            color = contentColorFor(MaterialTheme.colors.surface),
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
            lineHeight = 16.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )

        // Untertitel
        subtitle?.let {
            // Drawn only for a non-null subtitle. An empty string still adds an empty line and its
            // 8dp gap.
            Text(
                text = it,
                modifier = Modifier.fillMaxWidth(),
                color = contentColorFor(MaterialTheme.colors.surface).copy(alpha = 0.5f),
                fontSize = 10.sp,
                lineHeight = 12.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }


        // Tags
        val visibleTags = remember(tags) { tags.take(maxTags) }
        // visibleTags holds the first maxTags tags: five tags with the default 2 show two, maxTags
        // 0 shows none, and a negative maxTags makes take throw. Chips wrap to further rows when
        // they don't fit the width.
        FlowRow(
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            // Each chip's color comes from ComposeHelpers.randomPaletteColor(), called again every
            // time this row composes. The text uses it at full strength and the background at 15%
            // alpha.
            visibleTags.forEach { tag ->
                val tagTextColor = ComposeHelpers.randomPaletteColor() // Deine Farbe
                // clip comes before background so the fill is rounded; RoundedCornerShape(50)
                // means 50 percent, which turns each chip into a pill. The padding comes after, so
                // the tinted fill covers it.
                Text(
                    text = tag,
                    modifier = Modifier
                        .clip(RoundedCornerShape(50))
                        .background(
                            color = tagTextColor.copy(alpha = 0.15f), // Heller Hintergrund
                            shape = RectangleShape
                        )
                        .padding(horizontal = 8.dp, vertical = 4.dp),
                    color = tagTextColor, // Textfarbe
                    fontSize = 10.sp,
                    lineHeight = 12.sp
                )
            }
        }
    }
}

/** [showInfoCard] in the form its callers use: InfoCard.showInfoCard(...) or InfoCard(...). */
object InfoCard {
    @Composable
    fun showInfoCard(
        modifier: Modifier = Modifier,
        aspectRatio: Float = 0.75f,
        imageData: String,
        title: String,
        subtitle: String? = null,
        tags: List<String> = emptyList(),
        maxTags: Int = 2,
        flags: List<FlagType> = emptyList(),
        onClick: () -> Unit
    ) = app.comics.ui.showInfoCard(modifier, aspectRatio, imageData, title, subtitle, tags, maxTags, flags, onClick)

    /**
     * invoke lets callers write InfoCard(...). Its defaults repeat those of showInfoCard, so a
     * change to one set of defaults must be made in all three places to keep the entry points
     * alike.
     */
    @Composable
    operator fun invoke(
        modifier: Modifier = Modifier,
        aspectRatio: Float = 0.75f,
        imageData: String,
        title: String,
        subtitle: String? = null,
        tags: List<String> = emptyList(),
        maxTags: Int = 2,
        flags: List<FlagType> = emptyList(),
        onClick: () -> Unit
    ) = app.comics.ui.showInfoCard(modifier, aspectRatio, imageData, title, subtitle, tags, maxTags, flags, onClick)
}
