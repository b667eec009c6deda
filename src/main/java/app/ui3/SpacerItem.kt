/*
 * Lazy list item that adds an 8dp-high gap spanning the full item width, used only for spacing.
 * The item scope is not read.
 */
package app.ui3

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object SpacerItem {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        Spacer(modifier = Modifier
            .fillMaxWidth(fraction = 1.0f)
            .height(height = 8.dp)
        )
    }
}
