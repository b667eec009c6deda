/*
 * Lazy-list item content that inserts a full-width 16dp vertical gap; it must run inside a
 * LazyItemScope, such as a LazyColumn item block.
 */
package app.reward

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal val SpacerItemOne: @Composable LazyItemScope.() -> Unit = {
    Spacer(Modifier.fillMaxWidth().height(16.dp))
}
