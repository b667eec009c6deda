/*
 * Draws one tab tile with a fixed height and rounded corners. It shows a title, an optional
 * subtitle and optional corner icons, and its text, border and fill colors animate between the
 * selected, enabled and disabled looks. The tile keeps no state of its own: a tap only calls
 * onSelected, so the caller must change selected.
 */
package app.download.ui

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.toonink.funcomics.R

/**
 * isEnabled, showVip and iconRes are called during composition. isEnabled only picks colors, so a
 * tap on a disabled tile still calls onSelected.
 */
@Composable
fun TabItem(
    modifier: Modifier,
    name: String,
    subtitle: String?,
    selected: Boolean,
    iconRes: () -> Int?,
    isEnabled: () -> Boolean,
    showVip: () -> Boolean,
    onSelected: () -> Unit,
) {
    // When selected changes, each animateColorAsState fades from the color now shown to the new
    // target instead of jumping to it.
    val textColor by animateColorAsState(
        targetValue = if (selected) Color.White else Color(0x7FFFFFFF),
        label = ""
    )

    // The selected check comes first, so a selected tile gets the selected border even if
    // isEnabled returns false.
    val borderColor by animateColorAsState(
        targetValue = if (selected) Color(0xFFB79EF0)
        else{
            if(!isEnabled()) Color(0xFF4A3E66)
            else Color(0xFF6E687D)
        },
        label = ""
    )
    val backGroundColor by animateColorAsState(
        targetValue = if (selected) Color(0xFF7153B8)
        else {
            if(!isEnabled()) Color(0xFF3E384A)
            else Color(0xFF4A3E66)
        },
        label = ""
    )
    // The outer Box clips the column and both icons to the 8dp rounded shape, and it is where the
    // icons are aligned.
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(8.dp)),
        contentAlignment = Alignment.Center
    ) {
        // Border and drawBehind come before padding, so the outline and fill cover the full 64dp
        // area. Because clickable also comes before padding, the padding can be tapped too.
        Column(
            modifier = Modifier
                .fillMaxWidth(1f)
                .height(64.dp)
                .border(
                    width = 1.dp,
                    color = borderColor,
                    shape = RoundedCornerShape(8.dp)
                )
                .drawBehind {
                    // The animated color is read inside the draw lambda, so each animation frame
                    // redraws this rect.
                    drawRect(backGroundColor)
                }
                .clickable(onClick = onSelected)
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = name,
                color = textColor,
                fontSize = 14.sp,
                textAlign = TextAlign.Center,
                lineHeight = 16.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            // With a null subtitle only the title row is laid out, and no 8dp gap is added.
            subtitle?.let {
                Text(
                    text = it,
                    color = textColor.copy(0.4f),
                    fontSize = 10.sp,
                    textAlign = TextAlign.Center,
                    lineHeight = 12.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }

        }

        if (showVip()) {
            Icon(
                painter = painterResource(R.drawable.ic_vip_item_tips),
                contentDescription = "",
                modifier = Modifier
                    .height(15.dp)
                    .align(Alignment.TopStart),
                tint = Color.Unspecified
            )
        }

        // If iconRes returns null, no bottom-end icon is drawn. Tint Unspecified keeps the
        // drawable's own colors, as for the VIP badge.
        iconRes()?.let {
            Icon(
                painter = painterResource(it),
                contentDescription = "",
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(6.dp)
                    .size(14.dp),
                tint = Color.Unspecified
            )
        }
    }
}
