package app.signin.ui

import androidx.compose.runtime.Composer
import app.compose.runComposable
import app.ui.ChapterItemRow

/**
 * Title slot of a titled screen: the app's top bar with a back button and [title]. Kind tells
 * which screen uses it (1: the "more comics" screen).
 */
class TitleTextContent(private val title: String, private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        composer.runComposable { ChapterItemRow(title = title) }
    }
}
