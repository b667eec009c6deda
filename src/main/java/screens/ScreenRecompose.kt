package screens

import androidx.compose.runtime.Composer
import app.comics.DownloadQueueViewModel
import app.comics.LibraryViewModel
import app.ui.library.LibraryScreens

/**
 * Restarts LibraryScreens.LibraryTabsScreen (kind 3) with the view models it resolved and the
 * caller's changed flags, bit 0 set so the arguments count as given.
 */
class ScreenRecompose(
    private val changed: Int,
    private val library: LibraryViewModel?,
    private val downloads: DownloadQueueViewModel?,
    private val kind: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        LibraryScreens.LibraryTabsScreen(library, downloads, composer, changed or 1)
    }
}
