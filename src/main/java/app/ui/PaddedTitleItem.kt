/*
 * Renders a lazy list item as a TitleBar with 16 dp horizontal padding, calling title and subtitle
 * with the composer on each recomposition. Both must return non-null Strings, since their results
 * are cast to String.
 */
package app.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.home.ScreenContent
import app.comics.ui.TitleBar

class PaddedTitleItem(
    val title: (Composer, Int) -> Any?,
    val subtitle: (Composer, Int) -> Any?,
    val onClick: () -> Unit
) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(item: LazyItemScope, composer: Composer, changed: Int) {
        // When the masked changed flags equal 16 and the composer is skipping, skipToGroupEnd
        // keeps the previous output and the lambdas are not called.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = Modifier.padding(horizontal = 16.dp)
            val titleText = this.title.invoke(composer, 0) as String
            TitleBar(
                modifier,
                titleText,
                this.subtitle.invoke(composer, 0) as String,
                null,
                this.onClick,
                composer,
                6
            )
        }
    }
}
