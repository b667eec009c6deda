package app.reader

import app.boot.ComicNavigator
import app.comics.ComicDetailViewModel2
import app.eventlog.logReadEvent
import com.wyjson.router.GoRouter as Routes

/**
 * Reader top bar icon click handlers (info / download).
 *
 * - kind 0: log the info click and open the comic.
 * - other kinds: log the download click and open the download page.
 *
 * @property mangaId Manga id, passed on as the `mangaId` route param.
 * @property readerVM The reader view model, used for logging.
 * @property kind 0 = info, other = download.
 */
class ReaderInfoDownloadAction(
    private val mangaId: String,
    private val readerVM: ComicDetailViewModel2,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        // Every kind other than 0 takes the download path.
        when (kind) {
            0 -> {
                // The book id and name come from getters over the reader view model, not from the
                // mangaId property.
                logReadEvent(
                    eventName = "read_info_click",
                    bookId = ReaderStateGetter(readerVM = readerVM, kind = 22),
                    bookName = ReaderStateGetter(readerVM = readerVM, kind = 23),
                )
                ComicNavigator.openDetail(mangaId)
            }
            else -> {
                logReadEvent(
                    eventName = "read_download_click",
                    bookId = ReaderStateGetter(readerVM = readerVM, kind = 20),
                    bookName = ReaderStateGetter(readerVM = readerVM, kind = 21),
                )
                // The download page gets the manga id only through the "mangaId" extra set below.
                val routeBuilder = Routes.build("/pages/comics/download")
                routeBuilder.extras.putString("mangaId", mangaId)
                routeBuilder.navigate(null)
            }
        }
    }

}
