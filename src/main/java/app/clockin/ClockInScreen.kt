/*
 * Builds the clock-in card as a vertical stack. A rounded header strip holds two decorative slices
 * and a gradient-filled title. Below it sits a row of two connector images raised above its
 * neighbours by zIndex. A main panel then holds the week reward row, a pill-shaped action button
 * and an optional one-line subtitle. Three remembered brushes are shared across the header, the
 * title and the button, and one onClick is both handed to weekRewardRow and attached to the
 * button.
 */
package app.clockin

import android.annotation.SuppressLint
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import app.dialog.AppFonts.create_FontFamily as loadFontFamily
import com.toonink.funcomics.R

/**
 * The caller's modifier is applied only to the outer Column, while day and reward are not read
 * here but forwarded unchanged to weekRewardRow. Passing null for subtitle drops the footer text
 * entirely; the default shows a fixed line.
 */
@Composable
fun ClockInPanel(
    @SuppressLint("ModifierParameter")
    modifier: Modifier = Modifier,
    day: Int,
    reward: Long,
    subtitle: String? = "Get more free coins for continuously check-in",
    onClick: () -> Unit,
) {

    // Fill for the action button, with four stops at 0, 0.40 and 0.55 and 1 across its width. The
    // button clips to a circle before painting this brush and before clickable, so both the fill
    // and the ripple stay inside the pill.
    val appBackgroundLinear1 = remember {
        Brush.horizontalGradient(
            0.00f to Color(0xFF75C1FF),
            0.40f to Color(0xFF5D5FF4),
            0.55f to Color(0xFF5A4EF3),
            1.00f to Color(0xFFE053F5)
        )
    }

    // Two-colour fill shared by the header strip and the main panel. It is drawn with drawRect
    // inside drawBehind, so it sits under their children and is cut to each one's rounded clip.
    val appBackgroundLinear2 = remember {
        // A plain colour list spreads the two colours evenly from the left edge to the right edge.
        Brush.horizontalGradient(
            listOf(
                Color(0xFF161061),
                Color(0xFF361764)
            )
        )
    }

    // Set as the title TextStyle brush, so the gradient fills the glyphs themselves instead of a
    // solid colour, running horizontally across the text.
    val titleStrokeLinear1 = remember {
        Brush.horizontalGradient(
            0f to Color(0xFF97D1F7),
            0.50f to Color(0xFFFF7696F8),
            1.00f to Color(0xFFCC71F0)
        )
    }

    // Outer card
    Column(modifier = modifier) {
        // Header strip
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Min)
                .clip(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp, bottomStart = 8.dp, bottomEnd = 8.dp))
                .drawBehind(remember<DrawScope.() -> Unit> { { drawRect(appBackgroundLinear2) } }),
            contentAlignment = Alignment.Center,
        ) {
            // Slice Left (behind everything)
            Image(
                painter = painterResource(id = R.drawable.ic_clockin_head_slice_left),
                contentDescription = null,
                contentScale = ContentScale.FillHeight,
                modifier = Modifier
                    .fillMaxHeight(0.8f)
                    .align(Alignment.TopStart)
            )

            // Slice Right (behind everything)
            Image(
                painter = painterResource(id = R.drawable.ic_clockin_head_slice_right),
                contentDescription = null,
                contentScale = ContentScale.FillHeight,
                modifier = Modifier
                    .fillMaxHeight(0.6f)
                    .align(Alignment.TopEnd)
            )

            // Title
            Text(
                text = "Clock-In",
                fontFamily = loadFontFamily(),
                style = TextStyle(
                    brush = titleStrokeLinear1,
                    fontWeight = FontWeight.Bold,
                    fontSize = 36.sp,
                ),
                modifier = Modifier
                    .padding(all = 16.dp)
                    .padding(bottom = 4.dp),
            )
        }

        // Connector
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .zIndex(10f)
                .padding(horizontal = 48.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            // Connector left
            Image(
                painter = painterResource(id = R.drawable.ic_clockin_head_connect),
                contentDescription = null,
                modifier = Modifier
                    .graphicsLayer {
                        // A 180 degree rotation combined with a horizontal mirror cancels out to a
                        // vertical flip only, so the connector is drawn upside down without
                        // swapping its left and right sides.
                        rotationZ = 180f
                        scaleX = -1f
                    }
            )

            // Connector right
            Image(
                painter = painterResource(id = R.drawable.ic_clockin_head_connect),
                contentDescription = null,
                modifier = Modifier
                    .graphicsLayer {
                        // Same transform as the left connector, so both are identical vertical
                        // flips, pushed to opposite ends by SpaceBetween inside the 48 dp side
                        // padding.
                        rotationZ = 180f
                        scaleX = -1f
                    }
            )
        }

        // Main panel
        Column(
            modifier = Modifier
                .clip(RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp, bottomStart = 16.dp, bottomEnd = 16.dp))
                .drawBehind(remember<DrawScope.() -> Unit> { { drawRect(appBackgroundLinear2) } })
                .padding(horizontal = 24.dp, vertical = 12.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // Week row
            weekRewardRow(
                modifier = Modifier.padding(vertical = 16.dp),
                day, reward, onClick,
            )

            // Clock-In
            Text(
                text = "Draw down",
                color = Color.White,
                fontSize = 18.sp,
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Center,
                lineHeight = 18.sp,
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .clip(CircleShape)
                    .background(appBackgroundLinear1)
                    .clickable { onClick() }
                    .padding(horizontal = 24.dp, vertical = 16.dp)
                    .fillMaxWidth(0.9f),
            )

            // Skipped when subtitle is null; otherwise clamped to one line with an ellipsis so
            // long text cannot grow the panel, while an empty string still takes its 8 dp vertical
            // padding.
            subtitle?.let {
                Text(
                    it, color = Color(0xFF8797C4), fontSize = 12.sp,
                    modifier = Modifier
                        .padding(vertical = 8.dp),
                    overflow = TextOverflow.Ellipsis, maxLines = 1,
                )
            }
        }

    }
}
