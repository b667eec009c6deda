/*
 * Builds a pill-shaped clickable chip whose label is read from a lambda and whose trailing
 * CloseIconContent content animates in and out with the visible flag.
 */
package app.ui5

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** 胶囊样式的按钮：文字后面跟一段随 visible 显隐的内容。 */
object ChipComposables {
    @Composable
    fun chipButton(
        modifier: Modifier,
        text: () -> String,
        visible: Boolean,
        onClick: () -> Unit,
    ) {
        // Modifier order matters: clip comes before background and clickable so both the fill and
        // the ripple follow the circle, and padding comes last so the touch area includes the
        // padding.
        Row(
            modifier = modifier
                .clip(CircleShape)
                .background(Color(0xFFFFFFFF).copy(alpha = 0.6f))
                .clickable(onClick = onClick)
                .padding(horizontal = 12.dp, vertical = 6.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(text(), color = Color.Black, fontSize = 12.sp, fontWeight = FontWeight.Medium, lineHeight = 12.sp)

            // Inside a Row this resolves to the RowScope overload, whose default transition
            // expands horizontally and fades, so the chip widens smoothly instead of jumping.
            AnimatedVisibility(visible = visible, content = CloseIconContent.content)
        }
    }
}
