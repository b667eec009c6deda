/*
 * Shows a settings card titled from the clear-cache string resource with the label as its body
 * text; tapping the card calls show() on the held AccountViewModel.
 */
package app.ui5

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.dialog.LoadingState as AccountViewModel
import com.toonink.funcomics.R

/** “清空缓存”按钮条目。 */
class ClearCacheItem(
    val cacheClearer: AccountViewModel,
    val label: String,
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
    ) {
        // Keyed on cacheClearer, so the same click lambda is reused across recompositions and
        // replaced only when a different instance is passed in.
        val onClick = remember(cacheClearer) { { cacheClearer.show() } }
        SettingsCard(
            modifier = Modifier.clickable(onClick = onClick),
            title = stringResource(R.string.account_clear_cache_title),
            content = {
                Text(text = label)
            },
        )
    }
}
