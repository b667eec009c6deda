/*
 * Draws a clickable banner row with a horizontal gradient background, a bold shadowed label, a
 * countdown icon with a soft drop shadow, and a translucent circular pill holding CountdownLabel.
 * A single click handler, built by NoticeCallback from onClick, onSelect and selectedState, covers
 * the whole row. selectedState is shared between that handler and CountdownLabel, which also
 * receives countState.
 */
package app.reader

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.BlurredEdgeTreatment
import androidx.compose.ui.draw.blur
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.purchase.NoticeCallback
import com.toonink.funcomics.R

@Composable
fun ReaderTopBar(
    onClick: () -> Unit,
    onSelect: (String) -> Unit,
    selectedState: MutableState<String>,
    label: String,
    countState: MutableState<Color>
) {
    // The three colour stops are spread evenly across the row's width, from left to right.
    val topBackground = Brush.horizontalGradient(
        listOf(
            Color(0xFFB48CFF),
            Color(0xFFFF82D5),
            Color(0xFFFFDE96)
        )
    )
    // background comes first, so the gradient fills the area added by both paddings; the paddings
    // add up to 16dp at the start, 10dp at the end and 8dp at the top and bottom.
    Row(
        modifier = Modifier
            .background(topBackground)
            .clickable(
                onClick = NoticeCallback(
                    onClick,
                    onSelect,
                    selectedState,
                    6
                ) as () -> Unit
            )
            .padding(start = 6.dp, top = 0.dp)
            .padding(horizontal = 10.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // lineHeight equals fontSize (14sp) to keep the text no taller than its glyphs; the shadow
        // sits 2px lower with a 10px blur.
        Text(
            label, color = Color.White,
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
            lineHeight = 14.sp,
            style = TextStyle.Default.copy(
                shadow = Shadow(
                    color = Color.Black.copy(alpha = 0.3f),
                    offset = Offset.Zero.copy(y = 2f),
                    blurRadius = 10f
                )
            )
        )
        // Box draws its children in order, so the white icon lands on top of the blurred one.
        Box {
            // Blurred dark copy of the icon drawn underneath as a shadow
            Icon(
                painter = painterResource(R.drawable.ic_special_goods_countdown),
                contentDescription = null,
                modifier = Modifier
                    .size(24.dp)
                    .blur(2.dp, BlurredEdgeTreatment.Unbounded),
                tint = Color.Black.copy(alpha = 0.2f)
            )
            Icon(
                painter = painterResource(R.drawable.ic_special_goods_countdown),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = Color.White
            )
        }
        // A half-transparent white pill sits behind the countdown text.
        Surface(
            shape = CircleShape,
            color = Color.White.copy(alpha = 0.5f)
        ) {
            CountdownLabel(selectedState, countState)
        }
    }
}
