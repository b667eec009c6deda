package filter

import com.mellato.comics.common.model.ComicData

/**
 * The comics of [items], in the given order, read when called. Every entry must be ComicData, or
 * the cast throws. [kind] tags the caller's list; every kind reads the same way.
 */
class ComicListProvider(private val items: List<*>, val kind: Int) : () -> List<ComicData> {
    override fun invoke(): List<ComicData> = items.map { it as ComicData }
}
