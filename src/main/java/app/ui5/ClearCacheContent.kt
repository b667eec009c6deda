package app.ui5

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableLongState
import app.dialog.LoadingState
import kotlinx.coroutines.CoroutineScope
import ti.CoroutineLauncher

/**
 * Content of the clear-cache dialog: confirming empties the cache in [scope] (ClearCacheCoroutine
 * writes the time into [refreshState], so the shown size is read again) and closes the dialog.
 */
@Composable
fun LoadingState.ClearCacheDialogContent(scope: CoroutineScope, refreshState: MutableLongState) {
    ClearCacheDialog(
        onConfirm = {
            CoroutineLauncher.launch(scope, null, null, ClearCacheCoroutine(refreshState, null))
            hide()
        },
        onDismiss = { hide() },
    )
}

/** The clear-cache row showing the cache [size]; a click opens the dialog of [dialogState]. */
@Composable
fun LazyItemScope.CacheSizeContent(dialogState: LoadingState, size: String) {
    ClearCacheItem(dialogState, size)(this)
}
