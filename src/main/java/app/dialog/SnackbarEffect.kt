/*
 * Handles the HostEvent held in messageState. A SNACK_BAR_MSG event shows a long snackbar and then
 * reports either an action or a dismissal. Any other event is cleared after its duration in
 * milliseconds.
 */
package app.dialog

import androidx.compose.material.ScaffoldState
import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarResult
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

suspend fun CoroutineScope.SnackbarEffect(
    messageState: MutableState<HostEvent?>,
    scaffoldState: ScaffoldState,
    onDismiss: () -> Unit,
    onAction: () -> Unit,
) {
    messageState.value?.let { event ->
        when (event.type) {
            DialogState.SNACK_BAR_MSG -> {
                // showSnackbar suspends until the snackbar closes, so the callback runs only after
                // that.
                when (
                    scaffoldState.snackbarHostState.showSnackbar(
                        message = event.message ?: "Unknown Message.",
                        duration = SnackbarDuration.Long,
                    )
                ) {
                    SnackbarResult.ActionPerformed -> onAction()
                    SnackbarResult.Dismissed -> onDismiss()
                }
            }

            else -> {
                // A duration of zero or less leaves the event in the state.
                event.duration.let { duration ->
                    if (duration > 0) {
                        delay(duration)
                        if (isActive) messageState.value = null
                    }
                }
            }
        }
    }
}
