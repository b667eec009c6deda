/*
 * Reads localized year, month and day unit labels and the current density, then renders
 * PremiumSheetContent inside a BoxWithConstraints with them, the plans, selectedPlan and
 * onPlanSelected.
 */
package app.premium

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Density

import com.toonink.funcomics.R

@Composable
fun SubscriptionPicker(
    availablePlans: List<*>,
    selectedPlan: Function0<*>,
    onPlanSelected: Function1<*, *>,
) {
    val yearUnit = stringResource(R.string.year_unit)
    val monthUnit = stringResource(R.string.month_unit)
    val dayUnit = stringResource(R.string.day_unit)
    val density = LocalDensity.current
    // These casts are unchecked, so a mismatched element or argument type fails only where it is
    // used.
    BoxWithConstraints { PremiumSheetContent(density, availablePlans as List<Any>, selectedPlan as () -> Unit, yearUnit, monthUnit, dayUnit, onPlanSelected as (Any) -> Unit).invoke(this) }
}
