/*
 * Reloads the "Home" zone only when more than five minutes have passed since the shared
 * lastRefreshTime. The load is launched in the view model's scope, and the time is reset right
 * after the launch.
 */
package app.home.ui

import androidx.lifecycle.viewModelScope
import app.comics.HomeViewModel
import app.comics.HomeZoneLoadJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class HomeRefreshCoroutine(
    private val viewModel: HomeViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (System.currentTimeMillis() - lastRefreshTime > 5 * 60 * 1000L) {
            viewModel.viewModelScope.launch { HomeZoneLoadJob(viewModel, "Home")() }
            lastRefreshTime = System.currentTimeMillis()
        }
    }
}
