package app.comics

import app.billing.FavouriteToggle
import app.billing.favouriteToggle
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.CoroutineScope

/**
 * Stores the reader's favourite tap: [favorite] true adds [mangaId] to the user's favourites, false
 * removes it, as the detail page's MangaViewModel does. Signed out, nothing is stored. [extra] is
 * not read.
 */
class SaveInputJob(
    private val favorite: Boolean,
    private val vm: ComicDetailViewModel2,
    private val mangaId: String,
    @Suppress("unused") private val extra: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val uid = FirebaseAuth.getInstance().uid ?: return
        if (favorite) FavouriteToggle(vm.favoritesRepo, mangaId, uid).run(scope) else vm.favoritesRepo.favouriteToggle(mangaId, uid)
    }
}
