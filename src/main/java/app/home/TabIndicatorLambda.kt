/*
 * Builds the indicator slot lambda for a tab row bound to a pager. It draws in the theme's surface
 * color with height 5, widthFraction 0.4, and a 4 dp upward shift.
 */
package app.home

import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.pager.PagerState as PagerStateImpl
import androidx.compose.material.MaterialTheme
import androidx.compose.material.TabPosition
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

fun TabIndicatorLambda(pagerState: PagerStateImpl): @Composable (List<TabPosition>) -> Unit =
    { tabPositions ->
        drawTabIndicator(
            modifier = Modifier.offset(y = (-4).dp),
            tabPositions = tabPositions,
            pagerState = pagerState,
            color = MaterialTheme.colors.surface,
            height = 5f,
            widthFraction = 0.4f,
        )
    }
