/*
 * Draws a section title bar as a lazy-list item. It reads the title from screen and the subtitle
 * from a composable lambda on every composition, then passes onClick through to TitleBar with 16dp
 * of side padding.
 */
package app.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.comics.ui.TitleBar
import app.home.ScreenContent
import bg.LazyItemContent as ItemContentLambda

class TitledItem(
    private val screen: () -> String,
    private val subtitle: @Composable () -> String,
    private val onClick: () -> Unit,
) : ItemContentLambda {
    @Composable
    override fun invoke( scope: LazyItemScope ) {
        val modifier = Modifier.padding( horizontal = 16.dp )
        val title = screen()
        TitleBar( modifier, title, subtitle(), null, onClick = onClick )
    }
}
