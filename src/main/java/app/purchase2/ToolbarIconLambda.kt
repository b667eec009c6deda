package app.purchase2

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import app.compose.runComposable

/** Icon of a toolbar's action button: an arrow pointing on, in the bar's [tint] (a packed Color). */
class ToolbarIconLambda(private val tint: Long) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        composer.runComposable { Icon(Icons.Filled.KeyboardArrowRight, contentDescription = null, tint = Color(tint.toULong())) }
    }
}
