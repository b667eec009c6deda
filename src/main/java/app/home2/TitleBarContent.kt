/*
 * Holds TopBar's arguments as fields, and when invoked as a (Composer, Int) function, runs TopBar
 * with them on the given composer through runComposable.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.home2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.graphics.painter.Painter
import app.compose.runComposable

/** Recomposes TopBar with the arguments captured from its last composition. */
class TitleBarContent(val title: String, val color: Long, val painter: Painter, val onClick: () -> Unit, val changed: Int, val default: Int) : (Composer,Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        // The colour is stored as a Long and turned back into a Color on each call.
        composer.runComposable { TopBar(title, androidx.compose.ui.graphics.Color(color), painter, onClick) }
    }
}
