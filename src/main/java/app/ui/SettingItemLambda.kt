/*
 * Shows one settings row in a lazy list as a TitleBar with horizontal padding and no painter. The
 * title and subtitle are computed by composable providers during composition, and clicks go
 * straight to the stored onClick.
 */
package app.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.comics.ui.TitleBar

internal class SettingItemLambda(
    private val titleProvider: @Composable () -> String,
    private val subtitleProvider: @Composable () -> String,
    private val onClick: () -> Unit,
) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        val modifier = Modifier.padding(horizontal = 16.dp)
        TitleBar(
            modifier = modifier,
            title = titleProvider(),
            subtitle = subtitleProvider(),
            painter = null,
            onClick = onClick,
        )
    }
}
