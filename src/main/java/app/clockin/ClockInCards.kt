/*
 * Builds a seven-day clock-in reward grid for Compose. weekRewardRow takes the zero-based count of
 * days already claimed and a last clock-in timestamp. From these it decides, for each card,
 * whether it shows the claimed overlay or is the one tappable card. Days one to six are drawn by
 * gemRewardItem and day seven by bigRewardDay, and every card receives the same onClaim callback.
 * A claimable card gets a gradient fill, an outlined label and a rotating mask from
 * rotatingRewardMask. A claimed card fades in clockInSuccessIcon over itself.
 */
package app.clockin

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import com.toonink.funcomics.R
import com.google.common.reflect.v_2
import app.comics.common.coloredShadow
import app.dialog.drawStyledText as styledText

// ── Reward item ───────────────────────────────────────────────────
@Composable
fun gemRewardItem(
    modifier: Modifier,
    isClaimed: Boolean,
    isClaimable: Boolean,
    dayLabel: String,
    reward: Int,
    onClaim: () -> Unit
) {
    // The gradient is remembered so the same Brush is reused across recompositions instead of
    // being rebuilt each time the card redraws.
    val brush = remember { Brush.linearGradient(listOf(Color(0xFFE9A83B), Color(0xFFF5CD4F))) }
    val fillColor = Color(0xFF2D2B5D)
    // Both label colours switch on isClaimable only, so a claimed card and a not-yet-reached card
    // share the muted label and the transparent outline.
    val rewardLabelColor = if (isClaimable) Color.White else Color(0xFFA2A1BF)
    val strokeColor = if (isClaimable) Color(0xFF763A12) else Color.Transparent

    // clip comes before clickable, so the touch indication is cut to the rounded corners. The
    // click handler is always attached, but it forwards to onClaim only while isClaimable is true.
    // IntrinsicSize.Min sizes the Box to its content's minimum height, which lets the overlay's
    // fillMaxSize match the column beneath it.
    Box(
        modifier = modifier
            .height(IntrinsicSize.Min)
            .clip(RoundedCornerShape(8.dp))
            .clickable { if (isClaimable) onClaim() },
        propagateMinConstraints = false
    ) {
        // Only a claimable card gets the coloured shadow; otherwise an empty Modifier is chained
        // so the rest of the chain stays the same in both cases.
        Column(
            modifier = Modifier.fillMaxSize(1f)
                .then(
                    if (isClaimable)
                        Modifier.coloredShadow(Color(0xFFDB8334), 8.dp, 4.dp, 5.dp, (-2).dp)
                    else Modifier
                )
                .drawBehind {
                    // drawBehind sits before the padding in the chain, so the background fills the
                    // whole card including the 4.dp bottom padding.
                    if (isClaimable) drawRect(brush = brush) else drawRect(color = fillColor)
                }
                .padding(bottom = 4.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // zIndex(10f) lets the day label draw above its siblings in the column, such as the
            // rotating mask behind the gem image.
            styledText(
                modifier = Modifier.fillMaxWidth().zIndex(10f).padding(top = 8.dp),
                text = dayLabel,
                color = rewardLabelColor,
                outlineColor = strokeColor,
                strokeWidth = 4f
            )
            Box(contentAlignment = Alignment.Center) {
                // The mask is composed only for a claimable card, so its infinite animation runs
                // only then. As the first child of the Box, it draws underneath the gem image.
                if (isClaimable) rotatingRewardMask()
                Image(
                    painter = painterResource(id = R.drawable.ic_gems_funcomic),
                    contentDescription = "",
                    modifier = Modifier.fillMaxWidth(.5f).aspectRatio(1f),
                    contentScale = ContentScale.FillWidth
                )
            }
            // weight(1f) gives the amount label whatever vertical space is left in the column
            // after the label, the image and the 8.dp gaps.
            styledText(
                modifier = Modifier.weight(1f),
                text = "x$reward",
                color = rewardLabelColor,
                outlineColor = strokeColor,
                strokeWidth = 4f,
                fontSize = 14.sp
            )
        }
        // AnimatedVisibility is declared after the Column inside the Box, so when isClaimed turns
        // true the success overlay fades in on top of the whole card. It fades out again if
        // isClaimed turns false.
        AnimatedVisibility(
            visible = isClaimed,
            modifier = Modifier.fillMaxSize(),
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            clockInSuccessIcon()
        }
    }
}

// ── Big reward (Day 7) ────────────────────────────────────────────
@Composable
fun bigRewardDay(
    modifier: Modifier,
    isClaimed: Boolean,
    isClaimable: Boolean,
    onClaim: () -> Unit
) {
    val brush = remember { Brush.linearGradient(listOf(Color(0xFFE9A83B), Color(0xFFF5CD4F))) }
    // The remembered border gradient is used only in the non-claimable branch below, where it
    // outlines the big card.
    val borderBrush = remember {
        Brush.linearGradient(listOf(Color(0xFF5643C4), Color(0x66FFFFFF), Color(0xFF5643C4)))
    }
    val fillColor = Color(0xFF2D2B5D)
    val rewardLabelColor = if (isClaimable) Color.White else Color(0xFFFFEAA3)
    val strokeColor = if (isClaimable) Color(0xFF763A12) else Color.Transparent
    // Unlike the mask, this transition always runs, so the bubble image keeps turning whether or
    // not the card is claimable.
    val infiniteTransition = rememberInfiniteTransition(label = "")
    // The angle goes linearly from 0 to 360 over 15000 ms and restarts. Because 360 and 0 are the
    // same orientation, the restart produces no visible jump; for example, at 7500 ms the angle is
    // 180.
    val angle by infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 360f,
        animationSpec = infiniteRepeatable(
            animation = tween(15000, easing = LinearEasing),
            repeatMode = RepeatMode.Restart
        ),
        label = ""
    )

    Box(
        modifier = modifier
            .height(IntrinsicSize.Min)
            .clip(RoundedCornerShape(8.dp))
            .clickable { if (isClaimable) onClaim() },
        propagateMinConstraints = false
    ) {
        // When the card is claimable it gets the warm shadow. Otherwise it gets the gradient
        // border plus a wider purple-toned shadow, so the day-seven card stands out even before it
        // can be claimed.
        Column(
            modifier = Modifier.fillMaxSize()
                .then(
                    if (isClaimable)
                        Modifier.coloredShadow(Color(0xFFDB8334), 8.dp, 4.dp, 5.dp, (-2).dp)
                    else Modifier
                        .border(2.dp, borderBrush, RoundedCornerShape(8.dp))
                        .coloredShadow(Color(0xFF5C1791), 8.dp, 8.dp, 18.dp, 2.dp)
                )
                .drawBehind {
                    if (isClaimable) drawRect(brush = brush) else drawRect(color = fillColor)
                }
                .padding(bottom = 4.dp),
            verticalArrangement = Arrangement.SpaceAround,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The "DAY 7" label is always white, unlike the regular cards, where the label dims
            // unless the card is claimable.
            styledText(
                modifier = Modifier.fillMaxWidth().zIndex(10f).padding(top = 8.dp, bottom = 8.dp),
                text = "DAY 7",
                color = Color.White,
                outlineColor = strokeColor,
                strokeWidth = 4f
            )
            Box(contentAlignment = Alignment.Center) {
                // graphicsLayer scales the 24.dp mask by 2 only when drawn, so it appears 48.dp
                // wide without changing the layout size of the Box.
                if (isClaimable) rotatingRewardMask(Modifier.graphicsLayer { scaleX = 2f; scaleY = 2f })
                Image(
                    painter = painterResource(id = R.drawable.ic_clockin_big_reward),
                    contentDescription = "",
                    modifier = Modifier.fillMaxWidth(.7f),
                    contentScale = ContentScale.FillWidth
                )
                // The bubble is drawn last in the Box, so it sits above the reward image and turns
                // with the shared angle.
                Image(
                    painter = painterResource(id = R.drawable.ic_clockin_bubble),
                    contentDescription = "",
                    modifier = Modifier
                        .fillMaxWidth(.9f)
                        .aspectRatio(1f)
                        .graphicsLayer { rotationZ = angle },
                    contentScale = ContentScale.FillWidth
                )
            }
            // The day-seven amount is fixed at 60 here rather than passed in like the regular
            // cards' reward.
            styledText(
                modifier = Modifier.padding(top = 8.dp),
                text = "x60",
                color = rewardLabelColor,
                outlineColor = strokeColor,
                strokeWidth = 4f,
                fontSize = 16.sp
            )
        }
        // The overlay works as in gemRewardItem: it fades over the whole big card once isClaimed
        // is true.
        AnimatedVisibility(
            visible = isClaimed,
            modifier = Modifier.fillMaxSize(),
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            clockInSuccessIcon()
        }
    }
}

// ── Success icon overlay ──────────────────────────────────────────
@Composable
fun clockInSuccessIcon() {
    // copy replaces the colour's alpha with 0.5, so the scrim draws at half opacity over the card
    // it fills.
    Box(
        modifier = Modifier.fillMaxSize().background(Color(0x99211D29).copy(alpha = 0.5f)),
        contentAlignment = Alignment.Center
    ) {
        // Color.Unspecified disables tinting, so the drawable keeps its own colours.
        Icon(
            painter = painterResource(id = R.drawable.ic_clockin_sucess),
            contentDescription = "",
            modifier = Modifier.fillMaxWidth(.4f).aspectRatio(1f),
            tint = Color.Unspecified
        )
    }
}

// ── Week row — 6 regular + 1 big ─────────────────────────────────
@Composable
fun weekRewardRow(
    modifier: Modifier,
    currentDay: Int,
    lastClockMs: Long,
    onClaim: () -> Unit
) {
    // This is the negation of v_2.l applied to the timestamp. Keying remember on lastClockMs means
    // it is recomputed only when that timestamp changes, not on every recomposition.
    val canClaimToday = remember(lastClockMs) { !v_2.l(lastClockMs) }

    // IntrinsicSize.Max gives the Row a fixed height from its tallest child, which the big card
    // fills and the weighted cards in each column divide. Three weight-1 columns and the
    // 1.2-weight big card share the width left after the 8.dp gaps, so the big card gets 1.2/4.2
    // of it.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Max),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top
    ) {
        // Column A: Day1, Day4
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // Each card at zero-based index i is claimed when currentDay > i and claimable when
            // currentDay == i and canClaimToday. With currentDay 3 and claiming allowed, days 1–3
            // show the overlay, day 4 is tappable, and days 5–7 are neither. A negative currentDay
            // marks nothing; 7 or more marks all seven claimed with none tappable.
            gemRewardItem(
                modifier = Modifier.weight(1f),
                isClaimed = currentDay > 0,
                isClaimable = currentDay == 0 && canClaimToday,
                dayLabel = "DAY 1",
                reward = 30,
                onClaim = onClaim
            )
            gemRewardItem(
                modifier = Modifier.weight(1f),
                isClaimed = currentDay > 3,
                isClaimable = currentDay == 3 && canClaimToday,
                dayLabel = "DAY 4",
                reward = 40,
                onClaim = onClaim
            )
        }

        // Column B: Day2, Day5
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // Filling the columns as Day1/Day4, Day2/Day5, Day3/Day6 makes the top row read days
            // 1–3 and the bottom row days 4–6 from left to right.
            gemRewardItem(
                modifier = Modifier.weight(1f),
                isClaimed = currentDay > 1,
                isClaimable = currentDay == 1 && canClaimToday,
                dayLabel = "DAY 2",
                reward = 30,
                onClaim = onClaim
            )
            gemRewardItem(
                modifier = Modifier.weight(1f),
                isClaimed = currentDay > 4,
                isClaimable = currentDay == 4 && canClaimToday,
                dayLabel = "DAY 5",
                reward = 45,
                onClaim = onClaim
            )
        }

        // Column C: Day3, Day6
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start
        ) {
            gemRewardItem(
                modifier = Modifier.weight(1f),
                isClaimed = currentDay > 2,
                isClaimable = currentDay == 2 && canClaimToday,
                dayLabel = "DAY 3",
                reward = 30,
                onClaim = onClaim
            )
            // Rewards rise across the week as 30, 30, 30, 40, 45 and 50, followed by the fixed 60
            // on day seven, for 285 in total.
            gemRewardItem(
                modifier = Modifier.weight(1f),
                isClaimed = currentDay > 5,
                isClaimable = currentDay == 5 && canClaimToday,
                dayLabel = "DAY 6",
                reward = 50,
                onClaim = onClaim
            )
        }

        // Big reward Day 7
        bigRewardDay(
            modifier = Modifier.weight(1.2f).fillMaxHeight(),
            isClaimed = currentDay > 6,
            isClaimable = currentDay == 6 && canClaimToday,
            onClaim = onClaim
        )
    }
}

// ── Rotating mask ─────────────────────────────────────────────────
@Composable
fun rotatingRewardMask(modifier: Modifier = Modifier) {
    val infiniteTransition = rememberInfiniteTransition(label = "")
    // The mask turns once every 10000 ms, faster than the bubble's 15000 ms. RepeatMode.Restart
    // keeps it turning the same way each cycle.
    val angle by infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 360f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 10000, easing = LinearEasing),
            repeatMode = RepeatMode.Restart
        ),
        label = ""
    )
    // The caller's modifier is applied first and the rotation and 24.dp size follow. A scale set
    // by the caller, as bigRewardDay does, therefore applies on top of the fixed size.
    Image(
        painter = painterResource(id = R.drawable.pic_clockin_reward_mask),
        contentDescription = "",
        modifier = modifier
            .graphicsLayer { rotationZ = angle }
            .height(24.dp)
            .width(24.dp),
        contentScale = ContentScale.Fit
    )
}
