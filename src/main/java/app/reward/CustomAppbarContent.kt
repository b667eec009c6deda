/*
 * Supplies an app bar's row content as an object that fits a compiled four-argument composable
 * lambda: invoke casts the row scope, colour and composer, ignores the fourth argument, and runs
 * the RowScope extension inside that composer.
 */
package app.reward

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.compose.runComposable
import androidx.compose.ui.graphics.Color

class CustomAppbarContent(
    private val onNavigateBack: () -> Unit,
    private val onMoreClick: () -> Unit
) : Function4<Any?, Any?, Any?, Any?, Any?> {
    /** Function4.invoke: the compiled form (row scope, colour, composer, changed flags) runs the composable. */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? = (p3 as Composer).runComposable { (p1 as RowScope).invoke(p2 as Color) }

    @Composable
    operator fun RowScope.invoke(color: Color) {
        // The two buttons are laid out in row order and get the same colour.
        IconButton(onClick = onNavigateBack) {
            AppbarTitle(color)
        }

        IconButton(onClick = onMoreClick) {
            AppbarActions(color)
        }
    }
}
