/*
 * Places the held Placeable at the parent's origin, offset 0,0, when run as a placement block, and
 * each value of kind leads to the same placement.
 */
package app.comics.ui

import androidx.compose.ui.layout.Placeable

internal class PlacementLambda(
    private val kind: Int,
    private val placeable: Placeable,
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        with(scope) {
            when (kind) {
                // Zeilen oben links platzieren
                0 -> placeable.place(0, 0)
                // Bild oben links platzieren
                else -> placeable.place(0, 0)
            }
        }
    }
}
