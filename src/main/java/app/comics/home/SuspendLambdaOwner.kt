package app.comics.home

import androidx.compose.runtime.MutableState
import app.ui.comics.ComicItem
import com.mellato.comics.common.model.ComicData

/**
 * Item toggle of the library grids (kind 0 favourites, 1 read history): while [editing] is on, a
 * tap adds the item's comic to the [selected] list (the library screen's selection) or takes it out;
 * otherwise nothing happens.
 */
class SuspendLambdaOwner(
    private val editing: MutableState<Boolean>,
    private val selected: MutableState<List<ComicData>>,
    val kind: Int,
) : (ComicItem) -> Unit {
    override fun invoke(item: ComicItem) {
        if (!editing.value) return
        val comic = item.comic
        val comics = selected.value
        selected.value = if (comic in comics) comics - comic else comics + comic
    }
}
