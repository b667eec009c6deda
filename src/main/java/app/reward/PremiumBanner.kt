/*
 * Draws a full-width purple gradient card holding an image, a one-line title, an optional one-line
 * subtitle and a trailing icon. A tap anywhere on it calls onClick, which does nothing by default.
 * The title defaults to a string resource.
 */
package app.reward

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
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
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.toonink.funcomics.R

/*
 * Clickable banner promoting the VIP subscription.
 */
@Composable
fun renderBanner(
    title: String = stringResource(R.string.vip_banner_text),
    subtitle: String,
    buttonText: String = stringResource(R.string.buy_now),
    onClick: () -> Unit = {}
) {
    // remember keeps one Brush across recompositions, since its colours are fixed.
    val brush = remember {
        Brush.linearGradient(
            colors = listOf(
                Color(0xFF5E17ED),
                Color(0xFF8D34EB),
                Color(0xFFA843EB)
            )
        )
    }

    // Modifier order matters. clip comes before background so the gradient takes the 16dp rounded
    // corners, and clickable comes before padding so the tap area covers the whole card, padding
    // included.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(16.dp))
            .background(brush)
            .clickable(onClick = onClick)
            .padding(horizontal = 12.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Crop scales the image to fill the 72dp square and cuts off any overflow.
        Image(
            painter = painterResource(id = R.drawable.ic_premium_gems),
            contentDescription = "",
            modifier = Modifier.size(72.dp),
            contentScale = ContentScale.Crop
        )

        // weight(1f) gives the text column all the width left after the image, the icon and the
        // 12dp gaps, so long text ends in an ellipsis instead of pushing the icon out.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // A lineHeight equal to fontSize keeps the single line tight.
            Text(
                text = title,
                color = Color.White,
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium,
                lineHeight = 16.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )

            // A blank subtitle, such as "  ", leaves out the line and its 8dp gap, so only the
            // title shows.
            if (subtitle.isNotBlank()) {
                Text(
                    text = subtitle,
                    color = Color.White.copy(alpha = 0.6f),
                    fontSize = 12.sp,
                    lineHeight = 12.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            }
        }

        Icon(
            painter = painterResource(R.drawable.ic_more_feature),
            contentDescription = "",
            tint = Color.White
        )
    }
}
