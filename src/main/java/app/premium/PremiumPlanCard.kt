/*
 * Renders the body of a premium plan card: a user info row, a plan picker, and a purchase strip
 * that shows the chosen plan's duration beside a buy button. The selection lives in the caller's
 * MutableState. The picker writes it, and both the duration label and the buy click read it, so
 * one tap updates everything. Picking a plan while isPremium() is false goes straight to
 * onBuyClick; otherwise it goes to onPlanSelected. With no plans, only the info row is drawn,
 * followed by showEmptyState.
 */
package app.premium

import android.os.Build
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.EmptyStateView.showEmptyState
import app.time.DurationParts
import com.toonink.funcomics.R
import com.mellato.comics.common.model.SubscriptionData
import java.time.Period

@Composable
fun PremiumPlanCard(
    isPremium: () -> Boolean,
    isLocked: () -> Boolean,
    title: () -> String,
    subtitle: () -> String,
    plans: List<SubscriptionData>,
    onPlanSelected: (SubscriptionData) -> Unit,
    onBuyClick: (SubscriptionData) -> Unit,
    periodText: State<String?>,
    selectedPlan: MutableState<SubscriptionData>
) {
    Column(
        modifier = Modifier.padding(vertical = 20.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start
    ) {

        // Reading periodText.value during composition makes this card recompose whenever the
        // expiry text changes.
        UserInfoRow(
            null,
            title(),
            periodText.value,
            subtitle(),
            isLocked(),
            isPremium(),
            false,
            null,
            null,
            null,
            null
        )

        val plan = selectedPlan

        if (plans.isEmpty()) {
            showEmptyState()
            return@Column
        }

        // The selectedPlan lambda is remembered once but reads plan.value on each call, so the
        // picker always sees the current selection. The selection callback is rebuilt only when
        // isPremium, onPlanSelected or onBuyClick change.
        SubscriptionPicker(
            availablePlans = plans,
            selectedPlan = remember { { plan.value } },
            onPlanSelected = remember(isPremium, onPlanSelected, onBuyClick) {
                { currentPlan: SubscriptionData ->
                    plan.value = currentPlan
                    // The state is written before routing, so whichever callback runs, and the
                    // label below, all see the new plan.
                    if (isPremium()) onPlanSelected(currentPlan) else onBuyClick(currentPlan)
                }
            }
        )

        // 购买区域：套餐时长 + Buy 按钮
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp), // 稍微给一点边距
            contentAlignment = Alignment.Center
        ) {

            val suffixName = plan.value
            val yearUnit = stringResource(R.string.year_unit)
            val monthUnit = stringResource(R.string.month_unit)
            val dayUnit = stringResource(R.string.day_unit)

            // Recomputed only when the selected plan changes. A Normal plan gets its period
            // spelled out as years, months and days, a Permanent plan gets "Permanent Pass", and
            // any other subtype gets an empty string.
            val pIso = remember(suffixName) {
                when (val p = suffixName) {
                    is SubscriptionData.Normal -> {
                        val period = p.period
                        var displayText = ""
                        // java.time.Period exists only from API 26, so older devices parse the
                        // same period text through DurationParts instead.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            // Period.parse keeps weeks as days: "P2W" gives days 14.
                            val pIso = Period.parse(period)
                            val d = pIso.days
                            val m = pIso.months
                            val y = pIso.years

                            val sb = StringBuilder()
                            // Zero parts are left out, and each kept part starts with a space. An
                            // "s" is added only for counts above one when the resource is exactly
                            // the English singular, so translated units stay as they are.
                            if (y > 0) {
                                sb.append(" ").append(y).append(" $yearUnit")
                                if (y > 1 && yearUnit == "year") sb.append("s")
                            }
                            if (m > 0) {
                                sb.append(" ").append(m).append(" $monthUnit")
                                if (m > 1 && monthUnit == "month") sb.append("s")
                            }
                            if (d > 0) {
                                sb.append(" ").append(d).append(" $dayUnit")
                                if (d > 1 && dayUnit == "day") sb.append("s")
                            }
                            displayText = sb.toString()

                        } else {

                            val parts = DurationParts.parse(period)

                            val sb = StringBuilder()
                            if (parts.years > 0) {
                                sb.append(" ").append(parts.years).append(" $yearUnit")
                                if (parts.years > 1 && yearUnit == "year") sb.append("s")
                            }
                            if (parts.months > 0) {
                                sb.append(" ").append(parts.months).append(" $monthUnit")
                                if (parts.months > 1 && monthUnit == "month") sb.append("s")
                            }
                            if (parts.days > 0) {
                                sb.append(" ").append(parts.days).append(" $dayUnit")
                                if (parts.days > 1 && dayUnit == "day") sb.append("s")
                            }
                            displayText = sb.toString()
                        }

                        // For example, "P1Y2M" with English units yields " 1 year 2 months Pass".
                        // A period whose parts are all zero yields an empty label rather than "
                        // Pass".
                        if (displayText.isBlank()) "" else "$displayText Pass"
                    }

                    is SubscriptionData.Permanent -> "Permanent Pass"
                    else -> ""
                }
            }

            var interactionSource = remember {
                MutableInteractionSource()
            }

            // pIso 显示区域
            Box(
                modifier = Modifier
                    .height(36.dp)
                    .clip(CircleShape)
                    .background(color = Color(0xFF8145D6))
                    .fillMaxWidth(),
                contentAlignment = Alignment.CenterStart
            ) {

                // The pill fills the width and the buy button is aligned to its right end in the
                // same Box, so the two overlap. The 16dp start padding keeps the label clear of
                // the rounded edge.
                Text(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    color = Color.White,
                    fontSize = 14.sp,
                    lineHeight = 14.sp,
                    text = pIso
                )
            }

            // indication = null drops the press visual. The click reads plan.value at tap time, so
            // it buys whatever plan is selected then.
            Box(
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    // 移除涟漪效果。当用户按下时，不显示圆形背景。
                    .clickable(
                        interactionSource = interactionSource,
                        indication = null,
                        onClick = remember(onBuyClick) { { onBuyClick(plan.value) } }
                    ),
                contentAlignment = Alignment.Center
            ) {
                Image(
                    painter = painterResource(R.drawable.ic_premium_buy_btn),
                    contentDescription = null,
                    contentScale = ContentScale.FillHeight,
                    modifier = Modifier.height(42.dp)
                )

                Text(
                    text = "buy",
                    fontSize = 16.sp,
                    lineHeight = 16.sp,
                    fontWeight = FontWeight.Bold,
                    color = Color.Black
                )
            }
        }
    }
}
