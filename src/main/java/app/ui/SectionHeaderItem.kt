/*
 * SectionHeaderItem composes a TitleBar with 16dp horizontal padding. Both text providers are
 * called again on each composition, and onClick is passed through unchanged.
 */
package app.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.comics.ui.TitleBar
import app.home.ScreenContent
import bg.LazyItemContent

class SectionHeaderItem(
    private val titleProvider: () -> String,
    private val subtitleProvider: @Composable () -> String,
    private val onClick: () -> Unit
) : LazyItemContent {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        val modifier = Modifier.padding(horizontal = 16.dp)
        val title = titleProvider()
        val subtitle = subtitleProvider()
        TitleBar(modifier, title, subtitle, null, onClick)
    }
}
