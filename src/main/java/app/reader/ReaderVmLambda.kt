/*
 * Wraps a view model and an index as a no-argument function whose index picks the result: the
 * error or loading flag, the current comic's mangaId or name, or logging an event. Indexes 2, 4,
 * 6, 8 and 11 give mangaId; 3, 5, 7, 9 and every unmatched index give name, and both are null when
 * no comic is set.
 */
package app.reader

import app.ui.ActionLambda
import app.comics.ComicDetailViewModel2
import app.eventlog.logReadEvent
import com.britevo.comics.model.po.ComicsPo

class ReaderVmLambda(
    val readerVm: ComicDetailViewModel2,
    val index: Int
) : Function0<Any?> {
    override fun invoke(): Any? = when (index) {
        0 -> readerVm.hasError.value as Boolean
        1 -> readerVm.isLoading.value as Boolean
        2 -> (readerVm.comicData.state.value as ComicsPo?)?.mangaId
        3 -> (readerVm.comicData.state.value as ComicsPo?)?.name
        4 -> (readerVm.comicData.state.value as ComicsPo?)?.mangaId
        5 -> (readerVm.comicData.state.value as ComicsPo?)?.name
        6 -> (readerVm.comicData.state.value as ComicsPo?)?.mangaId
        7 -> (readerVm.comicData.state.value as ComicsPo?)?.name
        8 -> (readerVm.comicData.state.value as ComicsPo?)?.mangaId
        9 -> (readerVm.comicData.state.value as ComicsPo?)?.name
        10 -> {
            // The id and name are passed as new instances with indexes 11 and 12, which are
            // function objects rather than read values.
            logReadEvent(
                "read_autounlock_click",
                bookId = ReaderVmLambda(readerVm, 11),
                bookName = ReaderVmLambda(readerVm, 12),
                type = ActionLambda(19),
            )
            Unit
        }
        11 -> (readerVm.comicData.state.value as ComicsPo?)?.mangaId
        else -> (readerVm.comicData.state.value as ComicsPo?)?.name
    }
}
