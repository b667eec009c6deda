/*
 * Draws a selectable subscription plan card: a rounded Surface showing the title, the price and an
 * optional description, with an optional badge pill over its top-right corner. The highlighted
 * flag sets the Surface's selected state and its fill colour. It also decides whether the 2dp
 * border is a purple gradient or transparent. Both gradient brushes are remembered, so they are
 * not rebuilt on every recomposition.
 */
package app.premium

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import actions.ComposeHelpers

@OptIn(androidx.compose.material.ExperimentalMaterialApi::class) @Composable
fun SubscriptionCard(
    modifier: Modifier,
    title: String,
    price: String,
    highlighted: Boolean,
    badge: String?,
    description: String?,
    onClick: () -> Unit,
) {
    // Keyed on highlighted, so the border brush is rebuilt only when the highlight state flips.
    val border = remember(highlighted) {
        if (highlighted) {
            Brush.linearGradient(
                colors = listOf(
                    Color(0xFFEDD5FC), Color(0xFFC49DF2), Color(0xFF9A6CDA), Color(0xFFB891E7), Color(0xFFE6CAFB)
                )
            )
        } else {
            // An all-transparent gradient keeps a BorderStroke in both states, so an unhighlighted
            // card draws an invisible border.
            Brush.linearGradient(colors = listOf(Color.Transparent, Color.Transparent))
        }
    }

    Box {
        Surface(
            selected = highlighted,
            onClick = onClick,
            modifier = modifier,
            shape = RoundedCornerShape(12.dp),
            color = Color(if (highlighted) 0xFF8145D6 else 0xFF49346B),
            border = BorderStroke(2.dp, border),
        ) {
            Column {
                Text(text = title)
                Text(text = price)
                // A null description adds no third line.
                description?.let { Text(text = it) }
            }
        }
        // Shown only when badge is non-null. As the later child of the Box, it draws on top of the
        // Surface.
        badge?.let {
            // With no key, the badge gradient is created once for this composition position and
            // kept after that.
            val badgeBrush = remember {
                ComposeHelpers.linearGradient(
                    listOf(
                        Color(0xFFAEE3F2), Color(0xFF96DCF4), Color(0xFF82D6F5), Color(0xFF81EFFA), Color(0xFF9DF4FD), Color(0xFF81EFFA), Color(0xFF64C2F8)
                    )
                )
            }
            Text(
                text = it,
                color = Color(0xFF2D2141),
                fontSize = 10.sp,
                fontWeight = FontWeight.Medium,
                lineHeight = 10.sp,
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .offset(y = (-8).dp)
                    .clip(CircleShape)
                    .background(badgeBrush)
                    .padding(horizontal = 12.dp, vertical = 4.dp),
            )
        }
    }
}
