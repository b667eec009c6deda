/*
 * Wraps caller content in a layered backdrop. A Box first paints a faint tertiary-container tint,
 * then paints the vertical gradient over it. It pins the blurred header picture to the top end,
 * and invokes the passed content last so that content draws above both.
 */
package app.clockin

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.BlurredEdgeTreatment
import androidx.compose.ui.draw.blur
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.theme.AlphaColors
import com.toonink.funcomics.R

// Full-screen clock-in backdrop: tinted surface, vertical gradient and blurred header picture behind the content
val ClockInBackground: @Composable (@Composable () -> Unit) -> Unit = {
    val gradientBrush = remember {
        // Remembered so the brush is created once rather than on each recomposition; its three
        // stops sit at 0, 0.77 and 1 of the Box height from top to bottom.
        Brush.verticalGradient(
            0.00f to Color(0xFFFF651BBF),
            0.77f to Color(0xFF6256B8),
            1.00f to Color(0xFF39106F)
        )
    }

    Box(
        modifier = Modifier
            .background(AlphaColors.tertiaryContainer(0.05f), RectangleShape)
            .background(gradientBrush)
    ) {
        // Modifier order matters here: the 36 dp top and 18 dp end padding are added on top of the
        // system bar insets. fillMaxWidth(0.6f) then takes 60% of the width left after those, e.g.
        // 300 px of 500 px. Finally the blur is 4 dp with its edges clipped to a rectangle so it
        // does not bleed outside the image bounds.
        Image(
            painter = painterResource(id = R.drawable.ic_clockin_head_pic),
            contentDescription = "",
            modifier = Modifier
                .padding(top = 36.dp, end = 18.dp)
                .systemBarsPadding()
                .align(Alignment.TopEnd)
                .fillMaxWidth(0.6f)
                .blur(4.dp, BlurredEdgeTreatment(RectangleShape)),
            contentScale = ContentScale.FillWidth
        )

        // Called last inside the Box so the content stacks above the gradient and the picture
        // rather than under them.
        it()
    }
}
