package app.home

import app.model.ComicItem
import app.home.NewFlag
import app.home.UpFlag
import com.mellato.comics.common.model.home.MModule

/**
 * Zero when bookTag or its topBook list is null.
 */
internal fun MModule.topBookCount(): Int = bookTag?.topBook?.size ?: 0

/**
 * One ComicItem per book, in the same order.
 */
internal fun MModule.toComicItems(): List<ComicItem> =
    books.map { data ->
        // A comic carries at most one badge: new takes precedence over updated
        val tags = if (data.isNew) listOf(NewFlag) else if (data.isUp) listOf(UpFlag) else emptyList()
        ComicItem(data.mangaId, data.cover, data.name, data.description, data.category, tags)
    }

/**
 * A module's comics, read when called (each call maps the module's books again), as the home rows
 * take them.
 */
typealias ModuleCounter = () -> List<ComicItem>
