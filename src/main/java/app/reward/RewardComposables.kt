package app.reward

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** Slots of the profile bar. */
object RewardComposables {
    /** The bar's leading icon: none, the profile is a main tab with no way back. */
    @JvmField
    val content: @Composable (Color) -> Unit = {}
}
