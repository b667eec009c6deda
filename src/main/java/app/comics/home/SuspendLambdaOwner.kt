package app.comics.home

import androidx.compose.runtime.MutableState
import com.mellato.comics.common.model.ComicData

/**
 * Item toggle of the library grids (kind 0 favourites, 1 read history): while [editing] is on, a
 * tap adds the comic to the [selected] list (the library screen's selection) or takes it out;
 * otherwise nothing happens.
 */
class SuspendLambdaOwner(
    private val editing: MutableState<Boolean>,
    private val selected: MutableState<List<ComicData>>,
    val kind: Int,
) : (ComicData) -> Unit {
    override fun invoke(comic: ComicData) {
        if (!editing.value) return
        val comics = selected.value
        selected.value = if (comic in comics) comics - comic else comics + comic
    }
}
