/*
 * Wraps RechargeActions as a lazy list item, inset 16dp on both sides and aligned to the top
 * start. The confirm and dismiss callbacks are passed through unchanged in that order.
 */
package app.purchase2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class RechargeSectionItem(
    private val onConfirm: () -> Unit,
    private val onDismiss: () -> Unit,
) {
    @Composable
    fun LazyItemScope.Content() {
        Box(
            modifier = Modifier.padding(horizontal = 16.dp),
            contentAlignment = Alignment.TopStart
        ) {
            RechargeActions(onConfirm, onDismiss)
        }
    }
}
