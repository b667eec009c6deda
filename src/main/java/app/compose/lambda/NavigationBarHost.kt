/*
 * Connects the NavHostController to BottomNavBar. It observes the back stack as state, so every
 * navigation recomposes the bar. It gives the bar a getter for the current route, which marks the
 * selected tab, and it binds taps to the caller's doNavigate with this controller.
 */
package app.compose.lambda

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState
import app.compose.lambda.BottomNavBar
import com.mellato.comics.common.model.NavigationItem

object NavigationBarHost {
    @Composable
    fun NavigationBar(
        modifier: Modifier,
        navigationItems: List<NavigationItem>,
        navController: NavHostController,
        doNavigate: (NavigationItem, NavHostController) -> Unit,
    ) {
        val navBackStackEntry by navController.currentBackStackEntryAsState()
        val currentRoute = navBackStackEntry?.destination
        // Keyed on the destination, so a new getter is made only when the destination changes;
        // before any entry exists it returns null.
        val updateCurrentRoute = remember(currentRoute) {
            { currentRoute?.route }
        }
        val navigateAction = remember(doNavigate, navController) {
            { item: NavigationItem -> doNavigate(item, navController) }
        }
        BottomNavBar(
            modifier = modifier,
            currentDestination = updateCurrentRoute,
            navigationItems = navigationItems,
            navigateAction = navigateAction,
        )
    }
}
