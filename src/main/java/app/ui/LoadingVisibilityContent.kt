package app.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The trailing loading item of a paged list: a small spinner. A lazy list composes it only when it
 * scrolls into view, so each time it comes into view it reports that with
 * [onUpdateLoadingItemVisible] and then asks for the next page with [onLoading].
 */
@Composable
fun LoadingVisibilityContent(onLoading: () -> Unit, onUpdateLoadingItemVisible: () -> Unit) {
    LaunchedEffect(Unit) {
        onUpdateLoadingItemVisible()
        onLoading()
    }
    Box(Modifier.fillMaxWidth().padding(16.dp), contentAlignment = Alignment.Center) {
        CircularProgressIndicator(Modifier.size(24.dp), strokeWidth = 2.dp)
    }
}
