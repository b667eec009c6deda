/*
 * Lays out the recharge section's cancel and confirm buttons in one full-width row.
 */
package app.purchase2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.toonink.funcomics.R

/**
 * The recharge section's two actions: cancel on the left, recharge on the right. Each button only
 * calls its callback.
 */
@Composable
internal fun RechargeActions(onConfirm: () -> Unit, onDismiss: () -> Unit) {
    // spacedBy with Alignment.End packs both buttons against the end edge, 8dp apart, leaving any
    // spare width at the start.
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.End)
    ) {
        // Declared first, so cancel sits left of recharge in left-to-right layouts.
        TextButton(onClick = onDismiss) {
            Text(text = stringResource(R.string.cancel))
        }
        // Recharge is the filled button, the primary action of the pair.
        Button(onClick = onConfirm) {
            Text(text = stringResource(R.string.recharge))
        }
    }
}
