/*
 * Turns ClockInPanel into a lazy-list item, with count and amount read from the suppliers each
 * time invoke composes.
 */
package app.clockin

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.clockin.LazyItemScopeContent as LazyItemContent

class RewardSummaryItem(
    private val countSupplier: () -> Int,
    private val amountSupplier : () -> Long,
    private val clickAction:  () -> Unit
): LazyItemContent {
    @Composable
    override fun invoke(scope: LazyItemScope)  {
        // The suppliers are called during composition, so ClockInPanel gets plain values and
        // clickAction is passed through unchanged.
        ClockInPanel(Modifier.padding(horizontal = 16.dp), countSupplier(), amountSupplier(), onClick = clickAction)
    }
}
