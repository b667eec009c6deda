/*
 * Renders one of three list-item variants chosen by kind from a single captured target. Kind 0
 * draws a section header with a remembered see-all action, kind 1 a pager tab indicator, and any
 * other kind a thumbnail image driven by a click lambda.
 */
package app.signin.ui

import androidx.compose.runtime.Composer
import app.compose.runComposable
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.TabPosition
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import app.ui.ActionRunner
import app.manga.ThumbnailImage
import app.tabs.TabIndicator

class LazyItemLambda(private val target: Any?, private val kind: Int) : @Composable (Any?) -> Unit {
    /** Function3.invoke: the Compose compiler leaves it out of a class of a composable type. */
    fun invoke(p1: Any?, composer: Any?, changed: Any?): Any? = (composer as Composer).runComposable { invoke(p1 as Any?) }

    @Composable
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val pair = target as Pair<*, String>
                val title = pair.second
                // Keyed on the pair, so a new ActionRunner is built only when a different pair
                // arrives, not on every recomposition.
                val onSeeAll = remember(pair) {
                    ActionRunner(pair, 8)
                }
                SectionHeader(title, onSeeAll)
            }
            1 -> {
                val tabPositions = value as List<TabPosition>
                // With no tab positions there is nothing to anchor the indicator to, so nothing is
                // drawn.
                if (tabPositions.isNotEmpty()) {
                    TabIndicator(tabPositions, target as PagerState, Color(4293807532L), 0f, 0f, 0.3f)
                }
            }
            else -> ThumbnailImage(target as () -> Unit)
        }
    }
}
