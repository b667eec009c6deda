/*
 * Renders dialog content for a loading state, filling the available space and centering either the
 * request's own content or the host's loading indicator.
 */
package app.dialog

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

object DialogContent {
    // Shows the request's own content, or the loading indicator for any other request
    @Composable
    internal operator fun LoadingState.invoke(state: State<*>) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center) {
            // The state is star-projected, so its value is examined by type at runtime.
            when (val s = state.value) {
                is DynamicEvent -> s.content()
                else -> {
                    HostComposables.loadingIndicator(null)
                }
            }
        }
    }


}
