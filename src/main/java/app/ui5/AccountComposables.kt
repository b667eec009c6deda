/*
 * Compose pieces for the account and settings screens: a clear-cache confirmation dialog, a
 * section header row, a card wrapper and a cache-size row. CacheSizeRow measures the app cache
 * during composition, keyed on a timestamp held in a long state. It also passes that same state to
 * the dialog content, so writing a new timestamp triggers a fresh measurement.
 */
package app.ui5

import android.text.format.Formatter
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.dp
import app.dialog.ConfirmDialog
import app.dialog.rememberDialogState
import app.settings.SettingsItem
import app.theme.AlphaColors.textColor
import com.toonink.funcomics.R
import kotlinx.coroutines.CoroutineScope

@Composable
fun ClearCacheDialog(onConfirm: () -> Unit, onDismiss: () -> Unit) {
    // Confirm is drawn in the theme's primary color, and cancelling is routed to the caller's
    // onDismiss.
    ConfirmDialog(
        title = stringResource(R.string.account_clear_cache_title),
        message = stringResource(R.string.account_clear_cache_content),
        confirmColor = MaterialTheme.colors.primary,
        onConfirm = onConfirm,
        onCancel = onDismiss
    )
}

@Composable
fun SectionTitle(title: String, content: @Composable RowScope.() -> Unit = {}) {
    Row(modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // Weight 1 lets the title take the leftover width and pushes any trailing content to the
        // row end; its color comes from textColor(0.4f).
        Text(text = title, modifier = Modifier.weight(1f), color = textColor(0.4f), fontSize = 12.sp, fontWeight = FontWeight.Bold)
        content()
    }
}

@Composable
fun SettingsCard(modifier: Modifier, title: String, description: String? = null, color: Color = MaterialTheme.colors.onSurface, content: @Composable RowScope.() -> Unit = {}) {
    Surface {
        // SettingItemContent returns a composable, which is invoked at once inside the Surface.
        SettingItemContent(modifier = modifier, description = description, title = title, textColor = color, content = content)()
    }
}

@Composable
fun CacheSizeRow(scope: CoroutineScope, onClick: () -> Unit) {
    val context = LocalContext.current
    // Starts at the current time; this timestamp is the only key of the size calculation below, so
    // a new value reruns it.
    val refreshState = remember { mutableLongStateOf(System.currentTimeMillis()) }
    // Recomputed whenever the refresh timestamp changes; empty when the size can't be determined
    val formattedSize = remember(refreshState.longValue) {
        (context.cacheDir)?.let { cacheDir ->
            when {
                // Sums the length of every regular file beneath the cache dir, e.g. files of 1000
                // and 2048 bytes give 3048 before formatting.
                cacheDir.isDirectory -> cacheDir.walkTopDown().filter { it.isFile }.sumOf { it.length() }
                // A plain file counts by its own length; anything else yields -1, which takeIf
                // drops so the label becomes empty.
                cacheDir.exists() && cacheDir.isFile -> cacheDir.length()
                else -> -1L
            }
        }?.takeIf { it != -1L }?.let { Formatter.formatFileSize(context, it) } ?: ""
    }
    val dialogState = rememberDialogState {
        ClearCacheDialogContent(scope = scope, refreshState = refreshState)
    }
    SettingsItem(title = { Text(text = stringResource(R.string.account_clear_cache_title)) }) {
        Column {
            CacheSizeContent(dialogState = dialogState, size = formattedSize)
            // The row under it signs out (the caller's onClick).
            TextButton(onClick = onClick) { Text(stringResource(R.string.account_sign_out)) }
        }
    }
}
