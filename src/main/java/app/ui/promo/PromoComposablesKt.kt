/*
 * Compose pieces for a paid-chapter promo sheet: a video-reward timer button, an auto-pay toggle
 * row, gradient pill badges, a gradient invite banner, a discount price card and a panel that
 * fades chapter-purchase content in and out. Several take lambdas rather than plain values, so
 * state is read inside these composables. AnimatedPromoPanel adapts its arguments and passes them
 * to ComicRowContent. DiscountBadge reuses GradientBadge for its corner label.
 */
package app.ui.promo

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.ContentLambda
import com.toonink.funcomics.R
import kotlin.math.roundToInt

/**
     * 视频奖励按钮
     */
@Composable
fun VideoRewardButton(
    showLabel: () -> Boolean, // 是否显示文字标签
    minutes: () -> Int,
    seconds: () -> Int,
    onClick: () -> Unit, // 点击事件
) {
    // Both counts are read once per composition and shown without padding, so 3 minutes and 5
    // seconds render as "(3:5)".
    val minutesValue = minutes()
    val secondsValue = seconds()
    // The interaction source is remembered so it outlives recompositions; with indication set to
    // null a tap shows no ripple.
    val interactionSource = remember { MutableInteractionSource() }
    // The click is forwarded only if showLabel() is true when the tap happens, so taps while the
    // label is hidden do nothing.
    Row(
        modifier = Modifier
            .height(24.dp)
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = { if (showLabel()) onClick() }
            ),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // An unspecified tint keeps the drawable's own colors.
        Icon(
            painter = painterResource(R.drawable.ic_video),
            contentDescription = "",
            modifier = Modifier.size(16.dp),
            tint = Color.Unspecified,
        )
        // Keyed on the current showLabel() value, so a change from false to true cross-fades the
        // timer text in, and the reverse fades it out to an empty slot.
        AnimatedContent(
            showLabel(),
            transitionSpec = { fadeIn() togetherWith fadeOut() },
            label = ""
        ) { opend ->
            if (opend) {
                // Unbounded wrapContentSize measures the text without the 24dp row limit and
                // centers it, so the text is not clipped.
                Text(
                    text = "($minutesValue:$secondsValue)",
                    color = Color.Unspecified,
                    fontSize = 12.sp,
                    modifier = Modifier
                        .wrapContentSize(
                            unbounded = true, // 允许文本内容超出范围扩展，不裁剪
                            align = Alignment.Center
                        )
                        .sizeIn(minWidth = 10.dp, minHeight = 10.dp),
                    maxLines = 1, // 限制只显示1行
                )
            }
        }
    }
}

/**
 * Unlike VideoRewardButton, every tap is forwarded whatever showLabel returns; showLabel only
 * decides whether the check mark is drawn before the always-visible gray label.
 */
@Composable
fun AutoPayRow(
    showLabel: () -> Boolean, // 是否显示选中标记
    onClick: () -> Unit, // 点击事件
) {
    // Remembered source plus null indication: taps give no ripple.
    val interactionSource = remember { MutableInteractionSource() }
    Row(
        modifier = Modifier
            .height(24.dp)
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = { onClick(); }
            ),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // No transitionSpec is given, so a change of showLabel() uses AnimatedContent's default
        // transition between the check mark and an empty slot.
        AnimatedContent(
            showLabel(), label = ""
        ) { checked ->
            if (checked) {
                Icon(
                    imageVector = Icons.Filled.Check,
                    contentDescription = "",
                    modifier = Modifier.size(16.dp),
                )
            }
        }
        Text(
            text = stringResource(R.string.auto_pay),
            color = Color(0xFFABABAB), // 文字颜色#ABABAB
            fontSize = 12.sp, // 文字大小12sp
        )
    }
}

/**
 * 创建渐变紫色标签
 */
@Composable
fun GradientBadge(
    modifier: Modifier,
    text: String
) {
    // Remembered with no keys, so the brush is built once and reused for the life of this
    // composable.
    val gradientBrush = remember {
        Brush.linearGradient(
            colors = listOf(
                Color(0xFFA472F2),  // #A472F2
                Color(0xFF7D72F6)  // #7D72F6
            )
        )
    }
    // RoundedCornerShape(50) is a percentage, so the corners round by half the height and a 24dp
    // badge becomes a pill; padding comes after background, so the 8dp side space is filled by the
    // gradient.
    Box(
        modifier = modifier
            .heightIn(min = 24.dp)
            .clip(RoundedCornerShape(50))
            .background(gradientBrush) // 渐变背景
            .padding(horizontal = 8.dp), // 左右内边距
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = text,
            modifier = Modifier,
            color = Color.White, // 文字颜色白色
            fontSize = 12.sp, // 文字大小12sp
        )
    }
}

/**
 * 自定义渐变样式的邀请Row组件
 */
@Composable
fun InviteRow(
    modifier: Modifier = Modifier,
    onlyshowGiving: Boolean = false,
    text: AnnotatedString, // 直接使用
    onClick: (() -> Unit)? = null
) {
    // 1. 定义渐变背景 Brush
    val gradientBrush = remember {
        Brush.linearGradient(
            colors = listOf(
                Color(0xFFFA61FF),   // 起始颜色：#FA61FF
                Color(0xFFE33B62)    // 结束颜色：#E33B62
            )
        )
    }

    // Clip comes before background so the gradient takes the 8dp corners, and padding comes after
    // it so the inset area is colored too.
    var rowModifier = modifier
        .clip(RoundedCornerShape(8.dp))  // 圆角8dp
        .background(gradientBrush)  // 应用渐变背景
        .fillMaxWidth()  // 宽度撑满父容器
        .heightIn(min = 36.dp)                // 最小高度36dp
        .padding(start = 16.dp, end = 12.dp)  // 内间距
    // Clickable is appended after padding, so the touch area is the region inside the 16dp start
    // and 12dp end insets; with a null onClick the row is not clickable at all.
    if (onClick != null) {
        rowModifier = rowModifier.clickable { onClick() }
    }

    Row(
        modifier = rowModifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically  // 子项垂直居中
    ) {
        // weight(1f) gives the text whatever width the arrow leaves, and one unwrapped line ends
        // in an ellipsis when it does not fit.
        Text(
            text = text,
            modifier = Modifier.weight(1f),  // 文字占满剩余空间
            color = Color.White,
            fontSize = 12.sp,     // 字体大小：12sp
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 1,
        )

        // The arrow appears only for a clickable row, matching the clickable modifier above.
        if (onClick != null) {
            Icon(
                painter = painterResource(id = R.drawable.ic_arrow_grey_invite),
                modifier = Modifier.size(16.dp),
                contentDescription = "",
                tint = Color.White  // 强制白色
            )
        }
    }
}

/**
 * Fades the whole panel in and out with showPanel(), and passes every value to ComicRowContent as
 * a lambda so it is read later, not at this call. The result of that call is then invoked with the
 * AnimatedVisibility scope. isBusy is wrapped in a State through derivedStateOf, which is
 * remembered per isBusy instance, so readers are notified only when the boolean changes. As worked
 * values: the default discountRate of 16 arrives as 0.16f, and 7 minutes arrives as "07".
 */
@Composable
fun AnimatedPromoPanel(
    isPremium: State<Boolean> = remember { mutableStateOf(false) },
    onUpgrade: () -> Unit,
    onUnlockAllClick: () -> Unit,
    onPayChapter: () -> Unit,
    onPayAllChapters: () -> Unit,
    isBusy: () -> Boolean,
    onCoinClick: () -> Unit,
    onBuyCoins: () -> Unit = {},
    onWatchAd: () -> Unit = {},
    onClose: () -> Unit = {},
    timerLabel: () -> String = { "" },
    singleChapterPrice: () -> Int = { 16 },
    allChaptersPrice: () -> Int = { 64 },
    discountRate: () -> Int = { 16 },
    minutes: () -> Int = { 34 },
    showPanel: () -> Boolean,
    seconds: () -> Int = { 34 },
    message: () -> String = { "" },
    isChecked: () -> Boolean = { false },
    coinCount: () -> Int = { 0 },
    isTimerVisible: () -> Boolean = { false },
    timerValue: () -> String = { "" },
    hours: () -> String = { "00" },
    centiseconds: () -> String = { "00" }
) {
    // 动画可见性，由传入的showPanel控制
    AnimatedVisibility(
        visible = showPanel(),
        modifier = Modifier.fillMaxWidth(),
        enter = fadeIn(),
        exit = fadeOut(),
    ) {
        // Arguments are positional, so their order must match ComicRowContent's parameter list.
        // The discount rate goes on as a fraction and the countdown parts as two-digit text.
        ComicRowContent(
            { isPremium.value },
            onUpgrade,
            { discountRate() / 100f },
            onUnlockAllClick,
            singleChapterPrice,
            remember(isBusy) { derivedStateOf(isBusy) },
            onPayChapter,
            allChaptersPrice,
            onPayAllChapters,
            isChecked,
            coinCount,
            onCoinClick,
            onBuyCoins,
            onWatchAd,
            onClose,
            isTimerVisible,
            timerLabel,
            timerValue,
            hours,
            { minutes().toString().padStart(2, '0') },
            { seconds().toString().padStart(2, '0') },
            centiseconds,
            message
        )(this)
    }
}

/**
 * Surface with onClick needs the ExperimentalMaterialApi opt-in. The card shows a title, a price
 * scaled by progress and, when progress is above zero, the unscaled price struck through.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun DiscountBadge(
    modifier: Modifier = Modifier,
    text: String,
    discountPercent: Int,
    progress: Float = 0f,
    selected: Boolean,
    onClick: () -> Unit
) {
    // Recomputed only when discountPercent or progress changes: with discountPercent 64 and
    // progress 0.25, (1 - 0.25) × 64 = 48 rounds to "48".
    val str = remember(discountPercent, progress) {
        ((1.0f - progress) * (discountPercent)).roundToInt().toString()
    }
    // Truncates rather than rounds: progress 0.255 gives 25.5, shown as "25% OFF".
    val str1 = remember(progress) { "${(100 * progress).toInt()}% OFF" }
    // Each color animates toward its target whenever selected flips; this one is the 2dp border.
    val backcolor by animateColorAsState(
        if (selected) Color(0xFFE366BF) else Color(0xFFDFDEE0),
        label = ""
    )
    // Fill color of the card surface.
    val contentcolor by animateColorAsState(
        if (selected) Color(0xFFFFEBF9) else Color(0xFFF3F1FE),
        label = ""
    )
    // Text color shared by all three lines of text in the card.
    val green by animateColorAsState(
        if (selected) Color(0xFFE366BF) else Color(0xFF5A585F),
        label = ""
    )

    // The badge overlaps the card's top-right corner 12dp above it; at progress 0 it is made fully
    // transparent rather than removed, so its space in the layout is still taken.
    Box(
        modifier = modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        Surface(
            onClick = onClick,
            modifier = Modifier,
            shape = RoundedCornerShape(12.dp),
            color = contentcolor,
            border = BorderStroke(2.dp, backcolor),
        ) {
            Column(
                modifier = Modifier.padding(vertical = 12.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = text,
                    color = green,
                    fontSize = 12.sp, // 文字大小12sp
                )
                // Scaled price from above; at progress 0 it equals discountPercent.
                Text(
                    text = str,
                    color = green,
                    fontSize = 16.sp,
                )
                // With progress 0 there is no discount, so the struck-through original price is
                // left out.
                if (progress > 0f) {
                    Text(
                        text = discountPercent.toString(),
                        color = green,
                        fontSize = 10.sp,
                        textDecoration = TextDecoration.LineThrough,
                    )
                }
            }
        }
        // 折扣标签，仅在有折扣时可见
        GradientBadge(
            Modifier
                .align(Alignment.TopEnd)
                .offset(y = (-12).dp)
                .height(24.dp)
                .alpha((if (progress > 0f) 1f else 0f)),
            str1
        )
    }
}
