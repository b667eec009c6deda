/*
 * Draws a button icon as a down arrow turned by the degrees in a Compose State, read each time the
 * lambda runs.
 */
package app.ui.chapter

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import app.compose.runComposable

/** The icon of [ComicTitleRow]'s button: an arrow turned by [rotation] degrees. */
class BackButtonLambda(private val rotation: State<*>) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // The state must hold a Float; any other value makes the cast throw.
        composer.runComposable { Icon(Icons.Filled.KeyboardArrowDown, null, Modifier.rotate(rotation.value as Float)) }
    }
}
