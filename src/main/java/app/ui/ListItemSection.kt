/*
 * ListItemSection renders a lazy item as a horizontal row with 16dp side padding and 12dp gaps.
 * The row's edges fade based on the row's own remembered scroll state. The row body comes from
 * LazyListBuilder, which receives the items, the builder and the click handler.
 */
package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.edges.fadingEdges
import animation.FadeClip
import app.home.ModuleCounter
import app.scroll.ListScrollConfig
import bg.LazyItemContent

class ListItemSection(
    private val items: ModuleCounter,
    private val itemBuilder: () -> Int,
    private val onClick: (Any?) -> Unit
) : LazyItemContent {

    @Composable
    override fun invoke(scope: LazyItemScope) {
        val listState = rememberLazyListState()
        val modifier1 = Modifier.fillMaxWidth(1.0f)
            .padding(bottom = 12.dp)
            .fadingEdges(ListScrollConfig(listState), FadeClip())
        val contentPadding = PaddingValues(horizontal = 16.dp)
        val arrangement = Arrangement.spacedBy(12.dp)
        // Keyed on all three constructor values, so the row content keeps the same instance across
        // recompositions until one of them changes.
        val listContent = remember(items, itemBuilder, onClick) { LazyListBuilder(items, itemBuilder, onClick) }
        LazyRow(
            modifier = modifier1,
            state = listState,
            contentPadding = contentPadding,
            horizontalArrangement = arrangement,
            content = listContent as androidx.compose.foundation.lazy.LazyListScope.() -> Unit
        )
    }
}
