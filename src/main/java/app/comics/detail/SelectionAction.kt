package app.comics.detail

import androidx.compose.runtime.MutableState
import app.boot.ComicNavigator
import app.ui.comics.ComicItem
import com.mellato.comics.common.model.ComicData

/**
 * Item click of the library grids (kind 1 favourites, 2 read history): outside edit mode the tap
 * opens the comic's detail page, as the app opens a comic elsewhere; in edit mode the tap only
 * selects (SuspendLambdaOwner toggles the selection, so [onSelect], the screen's selection updater,
 * isn't called again here).
 */
class SelectionAction(
    private val editing: MutableState<Boolean>,
    private val onSelect: (ComicData) -> Unit,
    val kind: Int,
) : (ComicItem) -> Unit {
    override fun invoke(item: ComicItem) {
        if (!editing.value) ComicNavigator.openDetail(item.comic.mangaId)
    }
}
