package handlers

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import androidx.room.CoroutinesRoom
import app.billing.RemoveHistoryJob
import app.comics.LibraryViewModel
import app.core.DatabaseCallable
import com.mellato.comics.common.model.ComicData
import com.toonink.funcomics.R
import kotlinx.coroutines.launch

/**
 * Confirmed delete of the library tabs: removes the selected comics from the list of the tab on
 * screen (its title tells which: favourites, read history or downloads), then leaves edit mode
 * with an empty selection. Kind 2 is this delete; the removal runs in the view model's scope.
 */
class ClickAction(
    private val selection: MutableState<*>,
    private val titles: List<*>,
    private val pagerState: PagerState,
    private val library: LibraryViewModel?,
    private val editing: MutableState<*>,
    private val kind: Int
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        val ids = ArrayList((selection.value as List<*>).map { (it as ComicData).mangaId })
        val title = titles.getOrNull(pagerState.currentPage)
        val library = library
        if (ids.isNotEmpty() && library != null) {
            val repository = library.comicsRepo
            library.viewModelScope.launch {
                when (title) {
                    R.string.favorites -> {
                        val dao = repository.historyDao.value
                        CoroutinesRoom.execute(dao.db, true, DatabaseCallable(11, dao, ids))
                    }
                    R.string.history -> RemoveHistoryJob(repository, ids).run()
                    else -> {
                        val dao = repository.purchaseDao.value
                        CoroutinesRoom.execute(dao.db, true, DatabaseCallable(9, dao, ids))
                    }
                }
            }
        }
        (editing as MutableState<Any?>).value = false
        (selection as MutableState<Any?>).value = emptyList<ComicData>()
    }
}
