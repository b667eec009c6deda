package app.comics

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.billing.ComicLocalRepository
import app.billing.ComicRepository
import app.state.MangaStateRegistry
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Each instance holds a registry entry for the mangaId given at construction. onCleared releases
 * that entry.
 */
class MangaViewModel(
    private val mangaId: String,
    val comicRepo: ComicRepository,
    val favoritesRepo: ComicLocalRepository,
) : ViewModel() {
    // State held for this manga
    private val mangaStateStore = MangaStateRegistry.obtain(mangaId);
    private val isFavoriteState = mutableStateOf(false);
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
                val comic = comicRepo.loadComic(mangaId)
                // Comic not found
                if (comic == null) {
                    // A missing comic sets only the error and leaves the favorite state unchanged.
                    errorState.value = "Comic not found"
                    return@launch
                }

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

}
