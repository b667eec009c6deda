package app.detail

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import app.comics.ComicScreenLambda
import app.comics.MangaViewModel
import app.comics.UserViewModel

/**
 * The chapter list of comic [mangaId] (ScreenLambda kind 1): the list header, then the chapter
 * panel or the empty state, as ComicScreenLambda lays them out; nothing until [vm] has loaded the
 * comic. [visible] is the chapter-selection switch the panel's "all" action flips. A chapter click
 * is handled inside the panel (it logs the click and opens the reader), so [onClickChapter] is
 * kept for the callers' form only.
 */
@Composable
fun ComicsScreen(
    mangaId: String,
    visible: MutableState<Boolean>,
    vm: MangaViewModel,
    userVM: UserViewModel,
    onClickChapter: (String) -> Unit,
) {
    val comic = vm.detailState.comic.collectAsState().value
    if (comic != null) {
        LazyColumn {
            ComicScreenLambda(visible, comic, vm, userVM, mangaId).invoke(this)
        }
    }
}
