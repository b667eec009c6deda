package app.reader

import androidx.compose.runtime.MutableState
import app.comics.ComicDetailViewModel2
import com.britevo.comics.model.po.PagePo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Finds the list position of the page with the given page and chapter idx and, when found,
 * launches [ScrollNextItemCoroutine] to scroll there.
 *
 * @property readerVM Source of the page list.
 * @property scope Scope the scroll coroutine is launched in.
 * @property listStateRef Forwarded to the scroll coroutine.
 */
class PageIndexFinder(
    private val readerVM: ComicDetailViewModel2,
    private val scope: CoroutineScope,
    private val listStateRef: MutableState<Any?>,
) : Function2<Int, Int, Unit> {

    override fun invoke(pageIdx: Int, chapterIdx: Int) {
        // The pages value must be a List<PagePo>. Both pageIdx and chapterIdx must match, and the
        // first match wins.
        val idx =
            (readerVM.getComicState().value as List<PagePo>)
                .indexOfFirst { pagePo ->
                    pagePo.pageIdx == pageIdx && pagePo.chapterIdx == chapterIdx
                }
                .let { idx -> if (idx < 0) null else idx }
        // The scroll runs in the given scope and is cancelled along with it.
        idx?.also { i ->
            scope.launch(
                block = { scrollNextItem(i, listStateRef as MutableState<androidx.compose.foundation.lazy.LazyListState?>) },
            )
        }
    }
}
