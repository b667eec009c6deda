/*
 * Supplies the body of a lazy item that is laid out inside a BoxWithConstraints scope. It reads
 * the scope's maximum width and derives a per-item width from it. It then builds a full-width
 * LazyRow whose content comes from LazyRowItemsLambda, using the items, that width, the three
 * texts and both callbacks.
 */
package app.premium

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import app.compose.LazyItemContent

class PremiumSheetContent(val density: Density,val items: List<Any>, val onJoinClick: () -> Unit, val title: String, val subtitle: String, val footer: String, val onItemClick: (Any) -> Unit) :  LazyItemContent<BoxWithConstraintsScope>{

    @Composable
    override fun invoke(scope: BoxWithConstraintsScope) {
        val constraints = scope.constraints
        // Each item takes half of the available width.
        val itemWidth = remember(constraints) { with(density) { (constraints.maxWidth * 0.5f).toDp() } }
        // itemWidth.value passes the width as a plain dp number rather than as a Dp.
        LazyRow(modifier = Modifier.fillMaxWidth(1f),
            contentPadding = PaddingValues(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            content = LazyRowItemsLambda(items, itemWidth.value, onJoinClick, title, subtitle, footer, onItemClick as (Any?) -> Unit))

    }
}
