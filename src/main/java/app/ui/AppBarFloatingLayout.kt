/*
 * Measures a screen made of an optional app bar, an optional floating slot and a main content slot
 * inside one subcomposition, then hands the three placeables to PlacementLayout for placing. The
 * app bar and floating slot are composed and measured first, because their heights decide how the
 * content is wrapped and constrained. With overlap, the content gets the full constraints plus
 * both heights in dp. Without it, the content is squeezed below the app bar and receives only the
 * floating height. The layout always reports maxWidth by maxHeight.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp

class AppBarFloatingLayout(
    val content: ComposableLambda,
    val density: Density,
    val appBar: ((Composer, Int) -> Unit)?,
    val floating: ((Composer, Int) -> Unit)?,
    val overlap: Boolean
) : (SubcomposeMeasureScope, Constraints) -> MeasureResult {

    override fun invoke(subcompose: SubcomposeMeasureScope, constraints: Constraints): MeasureResult {
        val density = this.density
        val content = this.content
        val appBar = this.appBar
        var floatingPlaceable: Placeable? = null
        // Each slot uses its own subcompose id, and only the first measurable of a slot is
        // measured. An absent lambda or an empty slot gives a null placeable, which counts as zero
        // height below.
        val appBarPlaceable: Placeable? = if (appBar != null) {
            val obj = subcompose.subcompose(
                "appbar",
                composableLambdaInstance(1080770941, true, ComposeWrapper(appBar, 1)) as @Composable () -> Unit
            ).firstOrNull()
            obj?.measure(constraints)
        } else {
            null
        }
        val floating = this.floating
        if (floating != null) {
            val obj = subcompose.subcompose(
                "floating",
                composableLambdaInstance(76091654, true, ComposeWrapper(floating, 0)) as @Composable () -> Unit
            ).firstOrNull()
            if (obj != null) {
                floatingPlaceable = obj.measure(constraints)
            }
        }
        val floatingHeightDp = if (floatingPlaceable != null) {
            with(density) { floatingPlaceable.height.toDp() }
        } else {
            0.dp
        }
        val appBarHeight = if (appBarPlaceable != null) {
            appBarPlaceable.height
        } else {
            0
        }
        // The dp values only feed the content wrappers, while the pixel appBarHeight is kept for
        // the constraints and for placement.
        val appBarHeightDp = with(density) { appBarHeight.toDp() }
        val overlap = this.overlap
        // Both branches use the "content" id, so switching overlap reuses the same slot. Example
        // without overlap: maxHeight 2000, minHeight 2000 and a 150 px app bar give the content
        // 1850 for both bounds. Capping minHeight keeps it from exceeding the new maxHeight.
        val contentPlaceable = if (overlap) {
            val it2 = subcompose.subcompose(
                "content",
                composableLambdaInstance(-2065092954, true, PaddingWrapper(appBarHeightDp.value, floatingHeightDp.value, content as androidx.compose.runtime.internal.ComposableLambdaImpl))
                    as @Composable () -> Unit
            )
            it2[0].measure(constraints)
        } else {
            // Content gets the height left below the app bar
            val innerConstraints = constraints.copy(
                minHeight = constraints.minHeight.coerceAtMost(constraints.maxHeight - appBarHeight),
                maxHeight = constraints.maxHeight - appBarHeight
            )
            val it3 = subcompose.subcompose(
                "content",
                composableLambdaInstance(-1890780049, true, SinglePaddingWrapper(floatingHeightDp.value, content as androidx.compose.runtime.internal.ComposableLambdaImpl))
                    as @Composable () -> Unit
            )
            it3[0].measure(innerConstraints)
        }
        return subcompose.layout(
            constraints.maxWidth,
            constraints.maxHeight,
            placementBlock = PlacementLayout(
                overlap = overlap,
                appBarHeight = appBarHeight,
                contentPlaceable = contentPlaceable,
                appBarPlaceable = appBarPlaceable,
                floatingPlaceable = floatingPlaceable,
                constraints = constraints
            )
        )
    }
}
