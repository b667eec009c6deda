/*
 * Lays out the bottom navigation in a full-width Row and hands the tab drawing to BottomNavRow.
 */
package app.compose.lambda

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.main.BottomNavRow
import com.mellato.comics.common.model.NavigationItem

/** The bottom bar: one tab per navigation item, the current route's tab selected. */
@Composable
fun BottomNavBar(
    modifier: Modifier,
    currentDestination: () -> String?,
    navigationItems: List<NavigationItem>,
    navigateAction: (NavigationItem) -> Unit,
) {
    Row(modifier = modifier.fillMaxWidth()) {
        // A null current route is passed on as an empty string.
        BottomNavRow(navigationItems, { currentDestination().orEmpty() }, navigateAction).invoke(this)
    }
}
