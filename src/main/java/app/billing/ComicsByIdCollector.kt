package app.billing

import com.britevo.comics.model.po.ComicsPo

/**
 * Collects comics that match the given manga IDs from a source list.
 */
class ComicsByIdCollector(private val mangaIds: List<String>) {

    /**
     * Looks up each mangaId in the provided list, in id order,
     * collecting the matching comics.
     */
    fun collect(comics: List<ComicsPo>): List<ComicsPo> {
        val result = mutableListOf<ComicsPo>()
        // Ids with no match are skipped, only the first match per id is taken, and a repeated id
        // adds its comic again.
        mangaIds.forEach { id ->
            comics.find { it.mangaId == id }?.let { result.add(it) }
        }
        return result
    }
}
