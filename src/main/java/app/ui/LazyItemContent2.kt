/*
 * Renders one lazy-list row as a padded TitleBar. The title and subtitle providers are evaluated
 * inside the current composition, and the click callback is passed through unchanged.
 */
package app.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.comics.ui.TitleBar
import app.home.ScreenContent
import bg.LazyItemContent
import kotlin.Function0
import kotlin.Function2

class LazyItemContent2(
    val titleProvider: Function2<Composer, Int, String?>,
    val subtitleProvider: Function2<Composer, Int, String?>,
    val onClick: Function0<Unit>,
) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, composer: Composer, changedFlags: Int) {
        // When the flag bits masked by 0x51 equal 16 and the composer reports skipping, the row
        // keeps its previous output and no providers run.
        if ((changedFlags and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        TitleBar(
            Modifier.padding(horizontal = 16.dp),
            titleProvider.invoke(composer, 0),
            subtitleProvider.invoke(composer, 0),
            null,
            onClick,
            composer,
            6,
        )
    }
}
