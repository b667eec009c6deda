/*
 * Draws a tappable purchase card for one goods item, plus the small badge it uses for bonus text.
 * goodsCard picks its background, price-label background and price-text brushes from the enabled
 * and selected flags. It stacks an optional mask image under a row holding the gem icon, the title
 * block and the price label, and may float a hot-tips image over its top corner. Both the card
 * surface and the price label call the same onClick. No state is kept beyond remembered brushes,
 * shapes and the interaction source.
 */
package app.purchase2

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.toonink.funcomics.R

@Composable
fun goodsCard(
    modifier: Modifier = Modifier,
    title: String,
    enabled: Boolean,
    selected: Boolean = false,
    localPrice: String,
    discountText: String?,
    bonusText: String?,
    highlighted: Boolean = false,
    onClick: () -> Unit,
) {
    // The brushes are remembered with enabled and selected as keys, so they are rebuilt only when
    // one of these flags changes; title, price and texts never affect them.
    val bgBrush = remember(enabled, selected) {
        when {
            // Branch order matters: selected is checked first, so a card that is both selected and
            // enabled gets the vertical gradient; enabled alone gives the solid brush, and neither
            // flag gives the two-stop gradient of equal colors.
            selected -> Brush.verticalGradient(
                listOf(
                    Color(0xFFE99B40),
                    Color(0xFFF7D247),
                )
            )

            // enabled only chooses brushes here; neither click handler is switched off when it is
            // false.
            enabled -> SolidColor(Color(0xFF7C5CFF))

            else -> Brush.linearGradient(
                listOf(
                    Color(0xFF4A3E66),
                    Color(0xFF4A3E66),
                )
            )
        }
    }
    // borderBrush is never drawn as a border; the price Text uses it as its text brush, so
    // selected or enabled cards show gradient price text and the rest show white text.
    val borderBrush = remember(enabled, selected) {
        when {
            selected -> Brush.linearGradient(listOf(Color(0xFFFA61FF), Color(0xFFE33B62)))
            enabled -> Brush.linearGradient(listOf(Color(0xFFFA61FF), Color(0xFFE33B62)))
            else -> SolidColor(Color.White)
        }
    }
    // labelBrush fills the price label's background and is the reverse of borderBrush: white when
    // selected or enabled, the gradient otherwise.
    val labelBrush = remember(enabled, selected) {
        when {
            selected || enabled -> SolidColor(Color.White)
            else -> Brush.linearGradient(listOf(Color(0xFFFA61FF), Color(0xFFE33B62)))
        }
    }

    // The outer Box has no clip, so the hot-tips image can reach past the card's rounded edges
    // while the inner Box keeps the clip and the ripple-free click area.
    Box(modifier = modifier) {
        // 主卡片背景
        Box(
            modifier = Modifier
                .height(IntrinsicSize.Min) // 让高度由内容撑开
                .clip(RoundedCornerShape(8.dp))
                .background(bgBrush)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = onClick,
                )
        ) {
            // 背景遮罩
            if (selected) {
                // Because the card height comes from IntrinsicSize.Min, fillMaxSize stretches the
                // mask to the content row's height, and Crop trims the image instead of distorting
                // it.
                Image(
                    painter = painterResource(id = R.drawable.ic_goods_selected_mask),
                    contentDescription = "",
                    modifier = Modifier
                        .fillMaxSize(),
                    contentScale = ContentScale.Crop
                )
            }

            // 内容区
            Row(
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .padding(horizontal = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // With a 36.dp height and a 1.25 ratio the icon takes 45.dp of width (36 × 1.25).
                Image(
                    painter = painterResource(id = R.drawable.ic_gems_funcomic),
                    contentDescription = "",
                    modifier = Modifier
                        .height(36.dp)                 // 期望显示高度
                        .aspectRatio(1.25f),           // 按 5:4 放大，绝不拉伸
                    contentScale = ContentScale.Fit
                )
                // weight(1f) gives the title block whatever width the icon, the price label and
                // the 12.dp gaps leave, so a long title is cut with an ellipsis instead of pushing
                // the price label out.
                Column(
                    Modifier.weight(1f),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    horizontalAlignment = Alignment.Start,
                ) {
                    // Line height equal to the 22.sp font size keeps the single title line tight,
                    // so the gap to the row below is just the 8.dp spacing.
                    Text(
                        text = title,
                        color = Color.White,
                        fontWeight = FontWeight.Bold,
                        fontSize = 22.sp,
                        lineHeight = 22.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )

                    // 折后价 + 角标
                    if (discountText != null || bonusText != null) {
                        // The row is skipped when both texts are null, so no 8.dp gap is left
                        // under the title.
                        Row(
                            horizontalArrangement = Arrangement.spacedBy(6.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // Each part is optional on its own: with only bonusText set, the badge
                            // sits at the row's start.
                            if (discountText != null) {
                                Text(
                                    text = discountText,
                                    color = Color.White.copy(alpha = 0.8f),
                                    fontSize = 14.sp,
                                    fontWeight = FontWeight.SemiBold,
                                    lineHeight = 14.sp,
                                    overflow = TextOverflow.Ellipsis,
                                    maxLines = 1,
                                )
                            }
                            if (bonusText != null) {
                                badge(text = bonusText)
                            }
                        }
                    }
                }

                // 价格按钮
                Text(
                    text = localPrice,
                    modifier = Modifier
                        .padding(vertical = 16.dp)
                        .clip(RoundedCornerShape(8.dp))
                        .background(labelBrush)
                        .clickable { onClick() }
                        .padding(horizontal = 12.dp, vertical = 12.dp),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.SemiBold,
                    letterSpacing = 1.sp,
                    lineHeight = 14.sp,
                    style = TextStyle.Default.copy(brush = borderBrush),
                )
            }
        }

        // 热门提示图标
        if (highlighted) {
            // size is applied before offset, so the 72.dp image moves 8.dp left and 36.dp up,
            // putting half its height above the card's top edge.
            Image(
                painter = painterResource(id = R.drawable.ic_hot_tips),
                contentDescription = "",
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .size(72.dp)
                    .offset(x = (-8).dp, y = (-36).dp)
            )
        }
    }
}

/**
 * The modifier parameter goes to the inner Text, not to the Box, which always starts from a fresh
 * Modifier.
 */
@Composable
fun badge(modifier: Modifier = Modifier, text: String) {
    // 角标
    val shape = remember { RoundedCornerShape(8.dp) }
    // Padding follows clip and background, so the 8.dp by 3.dp space lies inside the filled
    // rounded shape around the text.
    Box(
        modifier = Modifier
            .clip(shape)
            .background(Color(0xFFEC5C39))
            .padding(horizontal = 8.dp, vertical = 3.dp),
        contentAlignment = Alignment.Center
    ) {
        // Font size and line height are both 10.sp, so the badge adds no extra line spacing and
        // its height is about 10.sp plus 6.dp of padding.
        Text(
            text = text,
            modifier = modifier,
            color = Color.White,
            fontSize = 10.sp,
            lineHeight = 10.sp
        )
    }
}
