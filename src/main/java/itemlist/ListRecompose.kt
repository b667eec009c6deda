package itemlist

import androidx.compose.runtime.Composer
import app.ui.library.LibraryScreens

/**
 * Restarts LibraryScreens.ItemListScreen with the values it resolved (defaults included) and the
 * caller's changed and defaults flags, bit 0 of changed set so the arguments count as given.
 */
class ListRecompose(
    private val contentAction: Function0<*>?,
    private val contentSecondaryAction: Function0<*>?,
    private val itemsSource: Function0<*>?,
    private val onItem: Function1<*, *>?,
    private val contentExtraAction: Function0<*>?,
    private val listAction: Function0<*>?,
    private val listSecondaryAction: Function0<*>?,
    private val topBarAction: Function0<*>?,
    private val changed: Int,
    private val defaults: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        LibraryScreens.ItemListScreen(
            contentAction, contentSecondaryAction, itemsSource, onItem, contentExtraAction,
            listAction, listSecondaryAction, topBarAction, composer, changed or 1, defaults
        )
    }
}
