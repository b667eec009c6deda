/*
 * Turns a list of records into a live stream of comics in a set order and forwards it to the
 * caller's collector. The kind decides how ids are derived. Kind 0 sorts download records, kind 1
 * keeps liked favourites and sorts them, and any other kind reads the list as ids and removes
 * duplicates. Each branch then queries comicDao by those ids and reorders every emission to match.
 */
package app.billing

import com.britevo.comics.model.po.DownloadRecord
import com.britevo.comics.model.po.FavouriteRecord

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.mapLatest

@OptIn(ExperimentalCoroutinesApi::class)
@Suppress("UNCHECKED_CAST")
class SyncRecordsCoroutine(
    private val kind: Int,
    private val repository: ComicRepository
) {
    suspend operator fun invoke(
        flowCollector: FlowCollector<Any?>,
        response: List<*>
    ) {
        when (kind) {
            0 -> {
                // The cast is unchecked, so a list with another element type fails only when its
                // elements are used, for example in the comparator.
                val mangaIds = (response as List<DownloadRecord>)
                    .sortedWith(ItemComparator(0))
                    .map { it.mangaId }
                val comics = repository.comicDao.getComicsByMangaIds(mangaIds)
                    .mapLatest { items -> mangaIds.mapNotNull { id -> items.find { it.mangaId == id } } }
                flowCollector.emitAll(comics)
            }
            1 -> {
                val mangaIds = (response as List<FavouriteRecord>)
                    .filter(FavouriteRecord::isLike)
                    .sortedWith(ItemComparator(1))
                    .map { it.mangaId }
                val comics = repository.comicDao.getComicsByMangaIds(mangaIds)
                    .mapLatest { items -> mangaIds.mapNotNull { id -> items.find { it.mangaId == id } } }
                flowCollector.emitAll(comics)
            }
            else -> {
                val mangaIds = (response as List<String>).distinct()
                val comics = repository.comicDao.getComicsByMangaIds(mangaIds)
                    .mapLatest { items -> mangaIds.mapNotNull { id -> items.find { it.mangaId == id } } }
                flowCollector.emitAll(comics)
            }
        }
    }
}
