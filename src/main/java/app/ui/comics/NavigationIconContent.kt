package app.ui.comics

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import app.compose.runComposable

/**
 * Icon of the app bar's back button, in the bar's [tint]. The click itself belongs to the button;
 * [action] is kept for the callers' form only.
 */
class NavigationIconContent(private val tint: ULong, private val action: () -> Unit) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        composer.runComposable { Icon(Icons.Filled.ArrowBack, contentDescription = null, tint = Color(tint)) }
    }
}
