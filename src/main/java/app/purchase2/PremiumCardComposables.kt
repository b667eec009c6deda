/*
 * Draws a premium upsell card in Compose: a purple gradient column holds a white panel with a
 * header badge and three benefit tiles joined by plus icons, followed by a bottom image with a
 * shimmering pill button. The button label comes from the text lambda, and taps call onClick. An
 * infinite transition moves a float from -0.5 to 1.5 every 1.5 seconds, and the button's gradient
 * is rebuilt from that value so a light band sweeps across it.
 */
package app.purchase2

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.toonink.funcomics.R

@Composable
fun PremiumCard(
    text: () -> String,
    onClick: () -> Unit
) {

    // Built once with no keys, so recompositions and shimmer frames reuse the same purple brush.
    val bgBrush = remember {
        Brush.linearGradient(listOf(Color(0xFF7331EB), Color(0xFF9547ED)))
    }

    Column(
        modifier = Modifier
            .clip(RoundedCornerShape(16.dp))
            .background(bgBrush),
    ) {


        // Modifier order matters here. offset draws the panel 16dp lower without changing its
        // measured size. The bottom Box is placed after it and drawn later, so it covers the
        // panel's lowered edge. The first padding insets the white fill 16dp from the purple
        // sides. The later paddings only space the content inside the white area.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .offset(0.dp, 16.dp)
                .padding(
                    start = 16.dp,
                    end = 16.dp
                )
                .background(
                    Color.White,
                    RoundedCornerShape(8.dp)
                )
                .padding(
                    bottom = 20.dp
                )
                .padding(horizontal = 16.dp),

            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally

        ) {
            // Overlays the header text on the head image, both pinned to the top centre.
            Box(
                modifier = Modifier
                    .height(IntrinsicSize.Max),
                contentAlignment = Alignment.TopCenter
            ) {
                Image(
                    painter = painterResource(id = R.drawable.ic_premium_card_head),
                    contentDescription = null,
                    modifier = Modifier.height(30.dp),
                    contentScale = ContentScale.FillHeight
                )
                // lineHeight equals fontSize, so the label stays a single tight line over the
                // 30dp-high image.
                Text(text = "JOIN PREMIUM", color = Color.White, fontSize = 14.sp, fontWeight = FontWeight.SemiBold, lineHeight = 14.sp)
            }

            // IntrinsicSize.Max gives the row the tallest tile's height. The three weight(1f)
            // columns split the width left after the two plus icons equally.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(IntrinsicSize.Max),
                verticalAlignment = Alignment.Top
            ) {
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.ic_free_read_round),
                        contentDescription = null,
                        modifier = Modifier.size(48.dp)
                    )

                    Text(text = stringResource(id = R.string.premium_free_comic), fontSize = 12.sp, textAlign = TextAlign.Center, lineHeight = 12.sp)
                }

                // Aligning this child to the vertical centre overrides the row's Top alignment, so
                // the plus sits midway up the tiles.
                Icon(
                    Icons.Filled.Add, null,
                    modifier = Modifier.align(Alignment.CenterVertically),
                    tint = Color.LightGray
                )

                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {

                    Image(
                        painter = painterResource(id = R.drawable.ic_ads_free_round),
                        contentDescription = null,
                        modifier = Modifier.size(48.dp)
                    )

                    Text(text = stringResource(id = R.string.ads_free), fontSize = 12.sp, textAlign = TextAlign.Center, lineHeight = 12.sp)
                }

                Icon(
                    Icons.Filled.Add, null,
                    modifier = Modifier.align(Alignment.CenterVertically),
                    tint = Color.LightGray
                )
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {

                    Image(
                        painter = painterResource(id = R.drawable.ic_read_in_advance_round),
                        contentDescription = null,
                        modifier = Modifier.size(48.dp)
                    )
                    Text(text = stringResource(id = R.string.read_in_advance), fontSize = 12.sp, textAlign = TextAlign.Center, lineHeight = 12.sp)
                }


            }

        }

        // Animated Shimmer Brush
        val infiniteTransition = rememberInfiniteTransition(label = "")
        // The value runs linearly from -0.5 to 1.5 and restarts. The band is only visible while
        // the value is between -0.1 and 1.1. The remaining 0.8 of the 2.0 range, about 600ms of
        // each 1500ms cycle, shows the plain base colour as a pause between sweeps.
        val offset by infiniteTransition.animateFloat(
            initialValue = -0.5f,
            targetValue = 1.5f,
            animationSpec = infiniteRepeatable(
                animation = tween(durationMillis = 1500, easing = LinearEasing),
                repeatMode = RepeatMode.Restart
            ),
            label = ""
        )

        // Dynamic shimmer effect
        val brush = remember(offset) {
            // The stops are clamped to 0..1, which keeps them in range and non-decreasing. For
            // example, at 0.5 the stops sit at 0, 0.4, 0.48, 0.5, 0.52, 0.6 and 1, giving a light
            // band from 0.48 to 0.52 that fades out to 0.4 and 0.6. At -0.5 every middle stop
            // clamps to 0, so the whole pill shows the base colour. With no start or end given,
            // the gradient runs from the top-left to the bottom-right of the pill.
            Brush.linearGradient(
                colorStops = arrayOf(
                    0.0f to Color(0xFFDBA97E),
                    ((offset - 0.1f).coerceIn(0f, 1f)) to Color(0xFFDBA97E),
                    ((offset - 0.02f).coerceIn(0f, 1f)) to Color(0xFFFFE6C9),
                    offset.coerceIn(0f, 1f) to Color(0xFFFFE6C9), // Shimmer center
                    ((offset + 0.02f).coerceIn(0f, 1f)) to Color(0xFFFFE6C9),
                    ((offset + 0.1f).coerceIn(0f, 1f)) to Color(0xFFDBA97E),
                    1.0f to Color(0xFFDBA97E)
                )
            )
        }
        // Stacks the button over the bottom image, pinned to its bottom centre.
        Box(
            modifier = Modifier
                .height(IntrinsicSize.Max),
            contentAlignment = Alignment.BottomCenter
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_premium_card_bottom),
                contentDescription = null
            )


            // The outer padding lifts the pill 16dp off the bottom. clip comes before background
            // and clickable, so both the shimmer and the touch ripple stay inside the circle
            // shape. The last padding sets the pill's size around the label.
            Box(
                modifier = Modifier
                    .padding(bottom = 16.dp)
                    .clip(CircleShape)
                    .background(brush)
                    .clickable(onClick = { onClick() })
                    .padding(horizontal = 36.dp, vertical = 12.dp),
                contentAlignment = Alignment.Center
            ) {
                // The lambda is invoked while this content composes, and its result is shown as
                // the button label.
                Text(
                    text = text(),
                    color = Color(0xFF69380E),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    lineHeight = 16.sp
                )
            }
        }


    }


}
