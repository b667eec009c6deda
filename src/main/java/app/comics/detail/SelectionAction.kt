package app.comics.detail

import androidx.compose.runtime.MutableState
import com.mellato.comics.common.model.ComicData

/**
 * Item click of the library grids (kind 1 favourites, 2 read history): outside edit mode the comic
 * goes to [onOpen]; in edit mode the tap only selects (see SuspendLambdaOwner).
 */
class SelectionAction(
    private val editing: MutableState<Boolean>,
    private val onOpen: (ComicData) -> Unit,
    val kind: Int,
) : (ComicData) -> Unit {
    override fun invoke(comic: ComicData) {
        if (!editing.value) onOpen(comic)
    }
}
