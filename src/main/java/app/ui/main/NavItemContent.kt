/*
 * Draws the content of one bottom-navigation tab for a given selection state: an icon chosen per
 * NavigationItem with a small centered caption below it. The class is itself a composable function
 * of (AnimatedContentScope, Boolean), so BottomNavRow can pass it directly as AnimatedContent's
 * content. The four-argument invoke unwraps a generic call carrying a Composer and routes it
 * through runComposable to the composable invoke. A selected tab shows the selected icon variant
 * and a caption in the theme's primary color, while an unselected tab shows the plain icon and a
 * gray caption.
 */
package app.ui.main

import androidx.compose.runtime.Composer
import app.compose.runComposable
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.dp
import com.toonink.funcomics.R
import com.mellato.comics.common.model.NavigationItem
import lambdas.AnimatedContentLambda

class NavItemContent(val item: NavigationItem) : @Composable (AnimatedContentScope, Boolean) -> Unit
{
    /** Function4.invoke: the Compose compiler leaves it out of a class of a composable type. */
    fun invoke(p1: Any?, p2: Any?, composer: Any?, changed: Any?): Any? = (composer as Composer).runComposable { invoke(p1 as AnimatedContentScope, p2 as Boolean) }

    @Composable
    override fun invoke(scope: AnimatedContentScope, isSelected: Boolean) {
        // The color only tints the caption; the icon keeps its own colors.
        val contentColor: Color = if (isSelected)
        {
            MaterialTheme.colors.primary
        }
        else
        {
            Color.Gray
        }
        // Each destination has an unselected (first) and a selected (second) icon.
        val iconResId = remember(item, isSelected) {
            // remember is keyed on item and isSelected, so the lookup reruns only when either
            // changes. Premium maps both states to the same drawable, so selecting it changes only
            // the caption color. Any item not listed falls back to the Genres pair.
            val resPair: Pair<Int, Int> = when (item)
            {
                NavigationItem.Discover -> Pair(
                    R.drawable.ic_nav_home,
                    R.drawable.ic_nav_home_selected
                )
                
                NavigationItem.Genres -> Pair(
                    R.drawable.ic_nav_discover,
                    R.drawable.ic_nav_discover_selected
                )
                
                NavigationItem.Premium -> Pair(
                    R.drawable.ic_nav_premium,
                    R.drawable.ic_nav_premium
                )
                
                NavigationItem.BookShelf -> Pair(
                    R.drawable.ic_nav_favour,
                    R.drawable.ic_nav_favour_selected
                )
                
                NavigationItem.Mine -> Pair(
                    R.drawable.ic_nav_profile,
                    R.drawable.ic_nav_profile_selected
                )
                
                else -> Pair(
                    R.drawable.ic_nav_discover,
                    R.drawable.ic_nav_discover_selected
                )
            }
            if (isSelected)
            {
                resPair.second
            }
            else
            {
                resPair.first
            }
        }
        
        Column(
            verticalArrangement = Arrangement.spacedBy(
                4.dp
            ),
            horizontalAlignment = Alignment.CenterHorizontally
        )
        {
            // Color.Unspecified as the tint leaves the drawable's own colors untouched, so the two
            // icon variants must differ in their artwork rather than in tint.
            Icon(
                painterResource(iconResId),
                "",
                Modifier.size(24.dp),
                Color.Unspecified
            )
            
            val LocalNavigator = stringResource(item.titleRes)
            
            // The explicit 10.sp overrides the caption style's font size, while the copied style
            // adds centered alignment for titles that wrap.
            Text(
                text = LocalNavigator,
                color = contentColor,
                fontSize = 10.sp,
                style = MaterialTheme.typography.caption.copy(textAlign = androidx.compose.ui.text.style.TextAlign.Center)
            )
            
        }
        
    }
    
}
