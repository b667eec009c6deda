/*
 * Loads the next page of books for the last module cached under a key in HomeViewModel and appends
 * it to that module. readStatus[key] works as a has-more flag, and downloadProgress[key] is true
 * while a request is running. The request runs on the IO dispatcher with the module id and the
 * last book's manga id. The cached list is then replaced by a copy whose last module holds the old
 * books followed by the new ones.
 */
package app.comics

import app.comics.RequestMoreFetch
import com.mellato.comics.common.model.ComicData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ModuleBooksLoader(
    private val owner: HomeViewModel,
    private val key: String
) {
    suspend fun run() {
        // Stops unless the flag is exactly true, so a key with no entry also stops here.
        if (owner.readStatus[key] != true) return
        owner.downloadProgress[key] = true
        var books: List<ComicData>
        val modules = owner.comicCache[key] as List<com.mellato.comics.common.model.home.MModule>?
        val module = modules?.lastOrNull()
        val id = module?.modId
        val lastBookMangaId = module?.books?.lastOrNull()?.mangaId
        val styleId = module?.styleId
        // A style that is not in bannerIndices, or a missing id, ends paging for this key: both
        // flags are cleared, so later calls return at once.
        if (!owner.bannerIndices.contains(styleId) || id == null || lastBookMangaId == null) {
            owner.readStatus[key] = false
            owner.downloadProgress[key] = false
            return
        }

        val resultModule =
            withContext(Dispatchers.IO) { RequestMoreFetch(owner.homeRepo, key, id, lastBookMangaId).invoke() }
        books = module!!.books
        val list1 = resultModule?.books.orEmpty()
        books = books + list1
        val newList =
            modules!!.take(modules.size - 1) + module.copy(books = books)
        // A null or empty result sets the flag to false, which ends paging for this key.
        owner.readStatus[key] = (resultModule?.books?.size ?: 0) > 0
        owner.comicCache[key] = newList
        owner.downloadProgress[key] = false
    }
}
