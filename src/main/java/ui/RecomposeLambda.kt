package ui

import androidx.compose.runtime.Composer
import androidx.lifecycle.LifecycleOwner
import app.comics.RewardAdViewModel
import app.comics.UserViewModel
import app.ui.library.LibraryScreens

/**
 * Restarts LibraryScreens.RewardTasksScreen (kind 13) with the view models and lifecycle owner it
 * resolved and the caller's changed flags, bit 0 set so the arguments count as given.
 */
class RecomposeLambda(
    private val changed: Int,
    private val kind: Int,
    private val rewards: RewardAdViewModel?,
    private val users: UserViewModel?,
    private val owner: LifecycleOwner?
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        LibraryScreens.RewardTasksScreen(rewards, users, owner, composer, changed or 1)
    }
}
