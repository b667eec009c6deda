/*
 * Lays out one bottom-navigation tab per NavigationItem inside the caller's RowScope. An item
 * counts as selected when the String returned by onClick equals its route. Each tab is a
 * selectable Box with the Tab role and an unbounded gray ripple, and it animates between states
 * with NavItemContent. A click only forwards the item to onItemClick, so the highlight moves only
 * once onClick starts returning the new route.
 */
package app.ui.main

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.selection.selectable
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import app.ui.LambdaDispatcher
import bg.LazyItemContent
import com.mellato.comics.common.model.NavigationItem

class BottomNavRow(
    val items: List<NavigationItem>,
    val onClick: () -> String,
    val onItemClick: (NavigationItem) -> Unit
) : LazyItemContent
{
    @Composable
    override fun invoke(scope: RowScope)
    {
        // onClick is called again for every item, so all tabs compare against the route as it is
        // during this composition.
        items.forEach { item: NavigationItem ->
            val isSelected = onClick() ==
                    item.route
            
            // remember is keyed by call position inside the loop, so each item gets its own
            // interaction source as long as the list keeps its order.
            val interactionSource =
                remember {
                    MutableInteractionSource()
                }
            val indication = ripple(
                bounded = false,
                color = Color.Gray
            )
            // weight(1f) splits the row width evenly, so with five items each tab takes one fifth.
            val navItemModifier = with(scope) {
                Modifier
                    .align(Alignment.CenterVertically)
                    .weight(1f, fill = true)
            }
            
            val selectableModifier: Modifier = navItemModifier.selectable(
                selected = isSelected,
                interactionSource = interactionSource,
                indication = indication,
                enabled = true,
                role = Role.Tab,
                onClick = {
                    onItemClick(item)
                }
            )
            
            Box(
                modifier = selectableModifier,
                contentAlignment = Alignment.Center
            )
            {
                // The transition spec comes from LambdaDispatcher(28) applied to the transition
                // scope and cast to ContentTransform, and the content lambda receives isSelected
                // as its state.
                AnimatedContent(
                    targetState = isSelected,
                    transitionSpec = { LambdaDispatcher(28)(this) as androidx.compose.animation.ContentTransform },
                    label = "",
                    content = NavItemContent(item)
                )
            }
            
        }
        
    }
}
