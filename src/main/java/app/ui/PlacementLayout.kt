/*
 * Places the children measured by AppBarFloatingLayout in the order content, app bar, floating, so
 * at equal zIndex the later ones draw over the content. The content sits at y 0 when overlapping
 * and at appBarHeight otherwise, and the app bar is pinned to the top.
 */
package app.ui

import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints

class PlacementLayout(
    val overlap: Boolean,
    val appBarHeight: Int,
    val contentPlaceable: Placeable,
    val appBarPlaceable: Placeable?,
    val floatingPlaceable: Placeable?,
    val constraints: Constraints
) : (Placeable.PlacementScope) -> Unit {

    override fun invoke(placementScope: Placeable.PlacementScope) {
        val placeable = this.contentPlaceable
        // Without overlap the content starts below the app bar
        with(placementScope) { placeable.place(0, if (overlap) 0 else appBarHeight) }
        val appBarPlaceable = this.appBarPlaceable
        if (appBarPlaceable != null) {
            with(placementScope) { appBarPlaceable.place(0, 0, 0.0f) }
        }
        val floatingPlaceable = this.floatingPlaceable
        if (floatingPlaceable != null) {
            with(placementScope) {
                // This bottom-aligns within maxHeight: a height of 120 in a 2000 px layout lands
                // at y 1880.
                floatingPlaceable.place(
                0,
                constraints.maxHeight - floatingPlaceable.height,
                0.0f
            ) }
        }
    }
}
