/*
 * Renders one subscription plan card in a lazy list, picking the plan by index. Normal plans get a
 * duration text built from their ISO-8601 period, parsed by java.time.Period on API 26 and up and
 * by DurationParts below, plus a badge chosen by product id. Permanent plans use a fixed title,
 * badge and description. The selectedPlan lambda is read on each composition, and a card is
 * highlighted when that plan equals this one. Clicks report the plan itself through onPlanClick.
 */
package app.premium

import android.os.Build
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.toonink.funcomics.R
import com.mellato.comics.common.model.SubscriptionData
import app.time.DurationParts
import lambdas.AnimatedContentLambda
import java.time.Period

/**
 * yearUnit, monthUnit and dayUnit are appended after each number; a plural "s" is added only when
 * they equal exactly "year", "month" or "day".
 */
class SubscriptionPlanItem(
    private val plans: List<SubscriptionData>,
    private val width: Float,
    private val selectedPlan: () -> SubscriptionData?,
    private val yearUnit: String,
    private val monthUnit: String,
    private val dayUnit: String,
    private val onPlanClick: (SubscriptionData) -> Unit,
) : AnimatedContentLambda {

    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // index must lie within plans; an out-of-range index throws IndexOutOfBoundsException.
        val plan = plans[index]
        when (plan) {
            is SubscriptionData.Normal -> {
                val normalPlan = plan
                // Human-readable length of the ISO-8601 period, e.g. " 3 months"
                val duration = remember(normalPlan) {
                    val period = normalPlan.period
                    val days: Int
                    val months: Int
                    val years: Int
                    // Period.parse needs API 26; older devices use DurationParts, which supplies
                    // the same days, months and years split.
                    if (Build.VERSION.SDK_INT >= 26) {
                        val parsed = Period.parse(period)
                        days = parsed.days
                        months = parsed.months
                        years = parsed.years
                    } else {
                        val parts = DurationParts.parse(period)
                        days = parts.days
                        months = parts.months
                        years = parts.years
                    }
                    // Each non-zero part adds a leading space, the number and the unit, in the
                    // order years, months, days. For example, P1Y2M with units "year" and "month"
                    // gives " 1 year 2 months". Zero parts are skipped, so P0D yields an empty
                    // string.
                    val builder = StringBuilder()
                    if (years > 0) {
                        builder.append(" ")
                        builder.append(years)
                        builder.append(" $yearUnit")
                        if (years > 1 && yearUnit == "year") builder.append("s")
                    }
                    if (months > 0) {
                        builder.append(" ")
                        builder.append(months)
                        builder.append(" $monthUnit")
                        if (months > 1 && monthUnit == "month") builder.append("s")
                    }
                    if (days > 0) {
                        builder.append(" ")
                        builder.append(days)
                        builder.append(" $dayUnit")
                        if (days > 1 && dayUnit == "day") builder.append("s")
                    }
                    builder.toString()
                }
                // Only the product ids sub_3month and sub_year get a badge; any other normal plan
                // shows none.
                val tag = remember(normalPlan) {
                    when (normalPlan.productId) {
                        "sub_3month" -> "Best Seller"
                        "sub_year" -> "Good Deal"
                        else -> null
                    }
                }

                // The duration string, leading space included, fills the title resource's format
                // argument and is passed twice to the description resource.
                SubscriptionCard(
                    modifier = Modifier.width(width.dp),
                    title = stringResource(R.string.premium_s_pass).format(duration),
                    price = normalPlan.price,
                    highlighted = selectedPlan() == plan,
                    badge = tag,
                    description = stringResource(R.string.premium_pass_additional_tips_with_time).format(
                        duration,
                        duration
                    ),
                    onClick = { onPlanClick(normalPlan) },
                )
            }

            is SubscriptionData.Permanent -> {
                // Permanent plans have no period, so no duration is computed, and the title and
                // description resources are used without formatting.
                SubscriptionCard(
                    modifier = Modifier.width(width.dp),
                    title = stringResource(R.string.permanent_pass),
                    price = plan.price,
                    highlighted = selectedPlan() == plan,
                    badge = "Biggest Offer",
                    description = stringResource(R.string.premium_pass_additional_tips),
                    onClick = { onPlanClick(plan) },
                )
            }
        }
    }
}
