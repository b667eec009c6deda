package app.premium

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Density

import com.toonink.funcomics.R
import app.compose.runComposable

fun SubscriptionPicker(
    changed: Int,
    composer: Composer,
    subscription: List<*>,
    selectedItem: Function0<*>,
    onSelectItem: Function1<*, *>,
) {
    val composerImpl = composer.startRestartGroup(-1760877963)
    // Unit labels are resolved once here and handed to the slot content together with density and
    // the callbacks.
    val yearUnit = composerImpl.runComposable { stringResource(R.string.year_unit) }
    val monthUnit = composerImpl.runComposable { stringResource(R.string.month_unit) }
    val dayUnit = composerImpl.runComposable { stringResource(R.string.day_unit) }
    val density = composerImpl.runComposable { LocalDensity.current }
    composerImpl.runComposable { BoxWithConstraints(content = composableLambda(composerImpl, -1298554913, true, DefaultSlots(density, subscription, selectedItem, yearUnit, monthUnit, dayUnit, onSelectItem)) as @androidx.compose.runtime.Composable BoxWithConstraintsScope.() -> Unit) }
    // When this call is restartable, recomposition reruns the picker with the same list, callbacks
    // and flags.
    val recompose = composerImpl.endRestartGroup()
    if (recompose != null) {
        recompose.updateScope(SubscriptionListLambda(subscription, selectedItem, onSelectItem, changed))
    }
}
