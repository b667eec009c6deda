/*
 * Two stateless Compose pieces for purchase screens. One is a badge that centers a percentage-off
 * label over a 56dp image. The other is a full-width card with a rounded orange-to-red gradient
 * that stacks five text lines and calls onClick when tapped. The card's only remembered value is
 * its gradient brush.
 */
package app.ui2

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout

import com.toonink.funcomics.R

@Composable
fun PremiumDiscountBadge(
    modifier: Modifier = Modifier,
    discountRatio: Float
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        Image(
            painter = painterResource(R.drawable.ic_premium_item_tips),
            contentDescription = null,
            modifier = Modifier.size(56.dp)
        )

        Column {
            Text(
                text = "${(discountRatio * 100).toInt()}%",
                color = Color.White,
                fontSize = 10.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                lineHeight = 10.sp
            )
            Text(
                text = "OFF",
                color = Color.White,
                fontSize = 10.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                lineHeight = 10.sp
            )
        }
    }
}
@Composable
fun GradientClickCard(
    modifier: Modifier = Modifier,
    title: String,
    subtitle: String,
    priceText: String,
    progressBarWidthFraction: Float,
    left: String,
    right: String,
    onClick: () -> Unit
) {
    // remember keeps the same brush across recompositions instead of building a new one each time.
    val gradient = remember {
        Brush.linearGradient(
            colors = listOf(
                Color(0xFFEA7D48),
                Color(0xFFE33B62)
            )
        )
    }

    // The caller's modifier comes first, then the rounded gradient background, full width and the
    // click handler, so the whole card area responds to taps.
    ConstraintLayout(
        modifier = modifier
            .background(gradient, RoundedCornerShape(12.dp))
            .fillMaxWidth()
            .clickable { onClick() }
    ) {
        Column() {
            // The texts stack top to bottom in parameter order, all in the default text style.
            Text(text = title)
            Text(text = subtitle)
            Text(text = priceText)
            Text(text = left)
            Text(text = right)
        }
    }
}
