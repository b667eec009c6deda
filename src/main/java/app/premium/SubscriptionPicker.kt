package app.premium

import androidx.compose.foundation.layout.BoxWithConstraintsKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.platform.CompositionLocalsKt
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.unit.Density

import com.toonink.funcomics.R

fun SubscriptionPicker(
    changed: Int,
    composer: Composer,
    subscription: List<*>,
    selectedItem: Function0<*>,
    onSelectItem: Function1<*, *>,
) {
    val composerImpl = composer.g(-1760877963)
    // Unit labels are resolved once here and handed to the slot content together with density and
    // the callbacks.
    val yearUnit = StringResources_androidKt.a(R.string.year_unit, composerImpl)
    val monthUnit = StringResources_androidKt.a(R.string.month_unit, composerImpl)
    val dayUnit = StringResources_androidKt.a(R.string.day_unit, composerImpl)
    val density = composerImpl.k(CompositionLocalsKt.e) as Density
    BoxWithConstraintsKt.a(null, null, false, ComposableLambdaKt.b(composerImpl, -1298554913, DefaultSlots(density, subscription, selectedItem, yearUnit, monthUnit, dayUnit, onSelectItem)), composerImpl, 3072, 7)
    // When this call is restartable, recomposition reruns the picker with the same list, callbacks
    // and flags.
    val recompose = composerImpl.U()
    if (recompose != null) {
        recompose.d = SubscriptionListLambda(subscription, selectedItem, onSelectItem, changed)
    }
}
