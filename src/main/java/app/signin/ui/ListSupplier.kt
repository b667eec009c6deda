/*
 * Produces a value on demand from a captured list. Kind 0 maps each ComicData to a ComicItem with
 * an empty trailing list, and every other kind returns whether the list is empty.
 */
package app.signin.ui

import app.model.ComicItem
import com.mellato.comics.common.model.ComicData

class ListSupplier(private val items: List<*>, private val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> (items as List<ComicData>).map {
            ComicItem(
                mangaId = it.mangaId,
                cover = it.cover,
                name = it.name,
                description = it.description,
                category = it.category,
                emptyList()
            )
        }
        1 -> items.isEmpty()
        2 -> items.isEmpty()
        else -> items.isEmpty()
    }
}
