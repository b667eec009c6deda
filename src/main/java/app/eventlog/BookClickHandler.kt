/*
 * Serves as a one-argument function fixed by kind: kind 0 ignores its argument and returns the
 * stored flag, while other kinds treat the argument as a ComicData, log the click only when the
 * flag is set, and open the reader by mangaId.
 */
package app.eventlog

import app.boot.ComicNavigator
import app.pelnefen.ComicFieldGetter
import app.track.TrackingLogger
import com.mellato.comics.common.model.ComicData

// Kind 0 answers the dark mode query, other kinds open the clicked comic.
class BookClickHandler(
    private val trackEnabled: Boolean,
    private val kind: Int
) : (Any?) -> Any {
    override fun invoke(item: Any?): Any {
        when (kind) {
            0 -> return trackEnabled
            else -> {
                val stat = item as ComicData
                if (trackEnabled) {
                    TrackingLogger.track(
                        "homepay_book_click",
                        bookId = ComicFieldGetter(stat, 8),
                        bookName = ComicFieldGetter(stat, 9)
                    )
                }
                ComicNavigator.openReader(stat.mangaId)
                return Unit
            }
        }
    }
}
