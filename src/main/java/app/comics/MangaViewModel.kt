package app.comics

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.billing.ComicLocalRepository
import app.billing.ComicRepository
import app.billing.FavouriteToggle
import app.billing.favouriteToggle
import app.comicflow.ComicFlows
import app.comics.detail.ChapterClickHandler
import app.eventlog.EventTracker
import com.britevo.comics.model.po.ComicsPo
import app.state.MangaStateRegistry
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Each instance holds a registry entry for the mangaId given at construction. onCleared releases
 * that entry.
 */
class MangaViewModel(
    val mangaId: String,
    val comicRepo: ComicRepository,
    val favoritesRepo: ComicLocalRepository,
) : ViewModel() {
    // State held for this manga
    private val mangaStateStore = MangaStateRegistry.obtain(mangaId);
    internal val isFavoriteState = mutableStateOf(false);
    private val errorState = mutableStateOf<String?>(null);

    override fun onCleared() {
        // Clear things as the ViewModel is dying...
        MangaStateRegistry.release(mangaId)
    }

    /**
     * Loads use the mangaId argument, not the one given at construction.
     */
    fun loadComic(mangaId: String, eName: String) {
        viewModelScope.launch {
            try {
                // Attempt to load the comic...
                val comic = comicRepo.loadComic(mangaId, ComicDetailListLambda(this@MangaViewModel, 0))
                // Comic not found
                if (comic == null) {
                    // A missing comic sets only the error and leaves the favorite state unchanged.
                    errorState.value = "Comic not found"
                    loaded.value = true
                    return@launch
                }

                mangaStateStore.comic.value = comic
                loaded.value = true

                // Check if the comic is favorited
                val isFav = favoritesRepo.observeFavourite(mangaId, com.google.firebase.auth.FirebaseAuth.getInstance().uid ?: "").first();

                // Only an exact true marks the comic as favorite. Any other value stores false.
                isFavoriteState.value = isFav == true;
            } catch (e: Exception) {
                // toString keeps the exception class name along with its message.
                errorState.value = e.toString();
            }
        }
    }

    /** Loads the comic, its chapters and the chapter indexes the signed-in user bought (loadAll). */
    fun reload() {
        viewModelScope.launch { loadAll(this@MangaViewModel) }
    }

    /** The detail screen's view of this manga's registry entry. */
    class DetailState(flows: ComicFlows) {
        val comic = flows.comic
        val chapters = flows.chapters
        // Indexes of the chapters the user has bought
        val readChapters = flows.purchased
    }

    val detailState = DetailState(mangaStateStore)

    /** Comics similar to this one, as the comic's detail load reports them; the detail list shows them. */
    val relatedComics = mangaStateStore.similar

    /** Null until a load has finished, true after. */
    val loaded = MutableStateFlow<Boolean?>(null)

    /** Reports one event (such as "viewNum") for the comic to the server. */
    fun increaseCount(mangaId: String, eventType: String) {
        viewModelScope.launch { comicRepo.fetchComic(mangaId, eventType) }
    }

    /** Signed-out users have no favourites, so nothing is stored for them. */
    fun addFavorite(mangaId: String) {
        val uid = FirebaseAuth.getInstance().uid ?: return
        viewModelScope.launch { FavouriteToggle(favoritesRepo, mangaId, uid).run(this) }
    }

    fun removeFavorite(mangaId: String) {
        val uid = FirebaseAuth.getInstance().uid ?: return
        viewModelScope.launch { favoritesRepo.favouriteToggle(mangaId, uid) }
    }

    /** The chapter (its index as text) last chosen on the detail screen; null before any choice. */
    val selectedChapter = mutableStateOf<String?>(null)

    fun select(item: String) { selectedChapter.value = item }

    /** Logs the favourite tap with the comic's name, then adds the favourite. */
    fun addFavorite(mangaId: String, comic: ComicsPo?) {
        EventTracker.logEvent("bookinfo_favor_click", "bookId" to mangaId, "bookName" to comic?.name)
        addFavorite(mangaId)
    }

    /** Opens the reader at the chapter whose index is given as text, as a chapter-list tap does. */
    fun openChapter(mangaId: String, comic: ComicsPo?, chapter: String) {
        val chapterPo = detailState.chapters.value?.firstOrNull { it.chapterIdx.toString() == chapter } ?: return
        ChapterClickHandler(this, mangaId, comic, 0)(chapterPo)
    }
}
