/*
 * Shows a membership-success card: a header image drawn over a rounded card with a gradient
 * border, holding a gradient title, a message and a confirm button that calls onConfirm. Offsets
 * do not change layout, so the card is first placed right under the image. The image is then drawn
 * 64dp lower and the card 48dp higher, which makes them overlap. zIndex 5 keeps the image on top
 * even though the card is emitted later, and the card's 64dp top padding keeps its text below the
 * overlap.
 */
package app.premium

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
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
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import actions.innerShadow
import com.toonink.funcomics.R

/**
 * onConfirm runs only when the confirm pill is tapped; this composable holds no state of its own
 * and shows nothing else that reacts to input.
 */
@Composable
fun ShowSuccessDialog(onConfirm: () -> Unit) {
    // Both stops are the same color, so this brush paints a solid fill; remember keeps each brush
    // across recompositions.
    val successGradient = remember { Brush.linearGradient(listOf(Color(0xFF261A3A), Color(0xFF261A3A))) }

    // Despite its name, this brush is used only for the card's 2dp border.
    val badgeGradient = remember {
        Brush.linearGradient(
            listOf(Color(0xFF7667A1), Color(0xFF2A1950), Color(0xFF29194D), Color(0xFFBDAFA0))
        )
    }

    // Used through TextStyle(brush) to paint the title glyphs with the gradient instead of a
    // single color.
    val titleGradient = remember {
        Brush.linearGradient(
            listOf(Color(0xFFA575FF), Color(0xFFFF78D2), Color(0xFFFFD885))
        )
    }

    // Same stops as titleGradient, but used as the confirm pill's background.
    val textGradient = remember {
        Brush.linearGradient(
            listOf(Color(0xFFA575FF), Color(0xFFFF78D2), Color(0xFFFFD885))
        )
    }

    Column(modifier = Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
        // 头图：下移 64dp，并置于卡片上层
        Image(
            painter = painterResource(id = R.drawable.ic_premium_success_header),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth(0.8f).zIndex(5f).offset(y = 64.dp),
            contentScale = ContentScale.Fit // 保持图片比例
        )

        // 卡片上移 48dp 与头图重叠，顶部内边距为头图留出空间
        Column(
            modifier = Modifier
               .fillMaxWidth(0.8f)
               .offset(y = (-48).dp)
               .clip(RoundedCornerShape(16.dp))
               .background(successGradient)
               .border(2.dp, badgeGradient, RoundedCornerShape(16.dp))
               .padding(horizontal = 16.dp)
               .padding(top = 64.dp, bottom = 32.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // zIndex here orders the title only among its siblings inside the card, not against
            // the header image outside it.
            Text("Congratulations!".uppercase(), modifier = Modifier.zIndex(10f), fontSize = 20.sp, lineHeight = 24.sp, style = TextStyle(titleGradient), fontWeight = FontWeight.Bold, textAlign = TextAlign.Center)

            // The message's 16dp vertical padding adds to the column's 16dp spacing, giving 32dp
            // gaps above and below it.
            Text("Successfully opened the membership, unlimited reading Comics", modifier = Modifier.padding(vertical = 16.dp), fontSize = 14.sp, lineHeight = 16.sp, color = Color(0xFFC6ADFF), fontWeight = FontWeight.W400, textAlign = TextAlign.Center)

            // Order matters: clip comes first, so the background, inner shadow and ripple follow
            // the pill shape with 50 percent corners. Padding comes last, so the whole padded
            // area, not just the glyphs, is tappable.
            Text(
                stringResource(R.string.confirm),
                modifier = Modifier
                    .fillMaxWidth(0.8f)
                    .clip(RoundedCornerShape(50))
                    .background(textGradient)
                    .innerShadow(0xFFFFFFFF, radius = 10f, inset = true)
                    .clickable(onClick = onConfirm)
                    .padding(12.dp),
                fontSize = 16.sp, lineHeight = 16.sp, color = Color.White, fontWeight = FontWeight.W400, textAlign = TextAlign.Center
            )
        }
    }
}
