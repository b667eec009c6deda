/*
 * Derives a key from the given value and stores it as this comic's favourite state on the IO
 * dispatcher. A null key skips the update.
 */
package app.comics

import app.dispatch.HashCombiner
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SyncComicOwnershipJob(private val viewModel: MangaViewModel, private val comicId: String) {
    suspend fun run(value: Any?) {
        val key = HashCombiner.keyOf(value) ?: return
        val favoritesRepo = viewModel.favoritesRepo
        withContext(Dispatchers.IO) { favoritesRepo.updateFavourite(comicId, key) }
    }
}
