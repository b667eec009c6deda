package app.billing

import com.britevo.comics.model.po.ComicsPo

/**
 * Collects the comics whose mangaId matches each of the given ids, in id order.
 */
class ComicsByIdList(private val mangaIds: ArrayList<String>) {

    /**
     * Ids with no matching comic add nothing; only the first match per id is taken.
     */
    fun collect(comics: List<ComicsPo>): ArrayList<ComicsPo> {
        val result = ArrayList<ComicsPo>()
        for (id in mangaIds) {
            comics.firstOrNull { it.mangaId == id }?.let { result.add(it) }
        }
        return result
    }
}
