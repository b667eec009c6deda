package app.reader

import androidx.activity.ComponentActivity
import app.comics.ComicDetailViewModel2
import com.britevo.comics.viewmodel.ReaderState
import util.ActivityTracker

/**
 * The two buttons of the reader's top bar ([ReaderScaffold]): kind 0 is the back button, any other
 * kind the menu button. [title] is the text of the screen the bar belongs to; callers key the
 * actions on it and on [readerVM].
 */
class ReaderAction(
    val title: String,
    val readerVM: ComicDetailViewModel2,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        if (kind == 0) {
            // Back closes an open menu first; with the menu closed it leaves the reader as the
            // system back key would.
            if (ReaderState.showMenu.value == true) {
                ReaderState.showMenu.value = false
            } else {
                (ActivityTracker.topActivity() as? ComponentActivity)?.onBackPressedDispatcher?.onBackPressed()
            }
        } else {
            // The menu button shows the reader menu, or hides it when it is shown.
            ReaderState.showMenu.value = ReaderState.showMenu.value != true
        }
    }
}
