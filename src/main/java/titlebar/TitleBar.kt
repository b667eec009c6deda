package titlebar

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import app.compose.runComposable
import app.ui.chapter.ComicTitleRow

/** The comic's title row of the download page, whose arrow turns while [expanded] holds. */
object TitleBar {
    fun Content(title: String, expanded: Boolean, onClick: () -> Unit, composer: Composer, changed: Int) = composer.runComposable {
        val rotation = animateFloatAsState(if (expanded) 180f else 0f, label = "")
        ComicTitleRow(title, MaterialTheme.colors.onSurface.value.toLong(), onClick, rotation)(currentComposer, 0)
    }
}
