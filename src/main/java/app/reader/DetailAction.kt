package app.reader

import app.comics.ComicDetailViewModel2

/**
 * The auto pay switch of the settings panel: logs the click (ReaderVmLambda [kind], 10 logs
 * read_autounlock_click), then flips the auto pay setting.
 */
class DetailAction(private val readerVM: ComicDetailViewModel2, private val kind: Int) : () -> Unit {
    override fun invoke() {
        ReaderVmLambda(readerVM, kind)()
        toggleAutoPay()
    }
}
