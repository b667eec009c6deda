package app.comics.home

import app.comics.LibraryViewModel
import app.ui.comics.ComicItem
import com.mellato.comics.common.model.ComicData

/**
 * The items of a library tab's grid (HomeScreenContent's): each comic of [comics] with the latest
 * episode that [library] holds of it, and the multi-select overlay while [editing] (the library's
 * edit mode) says so.
 */
class LibraryGridItems(
    private val comics: () -> Any?,
    private val editing: () -> Any?,
    private val library: LibraryViewModel,
) : () -> List<ComicItem> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): List<ComicItem> {
        val isEditing = editing() == true
        return (comics() as List<ComicData>).map { ComicItem(it, library.lastEpisodes.value[it.mangaId] ?: 0, isEditing) }
    }
}
