/*
 * Gives the scaffold one per-zone callback for each kind. Kinds 0, 4, 5 and any other read
 * downloadProgress, readStatus, dialogStates and favorites, returning false when the zone has no
 * entry. Kind 3 reads comicCache and may return null. Kinds 1 and 2 launch zone or module-book
 * loads in the view model's scope and return Unit.
 */
package app.home.ui

import androidx.lifecycle.viewModelScope
import app.comics.HomeViewModel
import app.comics.HomeZoneLoadJob
import app.comics.ModuleBooksLoader
import kotlinx.coroutines.launch

class ZoneAction(
    private val viewModel: HomeViewModel,
    private val kind: Int,
) : (String) -> Any? {

    override fun invoke(zoneId: String): Any? {
        return when(kind){
            0 -> {
                viewModel.downloadProgress[zoneId] ?: false
            }

            1 -> {
                viewModel.viewModelScope.launch { HomeZoneLoadJob(viewModel, zoneId)() }
                Unit
            }

            2 -> {
                viewModel.viewModelScope.launch { ModuleBooksLoader(viewModel, zoneId).run() }
                Unit
            }

            3 -> {
                viewModel.comicCache[zoneId]
            }

            4 -> {
                viewModel.readStatus[zoneId] ?: false
            }

            5 -> {
                viewModel.dialogStates[zoneId] ?: false
            }

            else -> {
                viewModel.favorites[zoneId] ?: false
            }
        }
    }
}
