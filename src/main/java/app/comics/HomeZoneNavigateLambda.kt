/*
 * Reacts to a config event: a ConfigEntry or a ConfigChange launches a load of the Home zone in
 * the view model's scope without waiting for it, and any other value is ignored.
 */
package app.comics

import androidx.lifecycle.viewModelScope
import app.comics.ConfigChange
import app.config.ConfigEntry
import kotlinx.coroutines.launch

class HomeZoneNavigateLambda(
    private val viewModel: HomeViewModel
) {
    suspend operator fun invoke(direction: Any?) {
        when (direction) {
            is ConfigEntry -> {
                viewModel.viewModelScope.launch { HomeZoneLoadJob(viewModel, "Home")() }
            }
            is ConfigChange -> {
                viewModel.viewModelScope.launch { HomeZoneLoadJob(viewModel, "Home")() }
            }
        }
    }
}
