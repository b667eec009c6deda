package app.pelnefen

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.dialog.LoadingState
import app.ui.ActionLambda

/**
 * Dialog body that shows the service-unavailable card and handles the back press.
 */
internal val DialogContent: @Composable LoadingState.(State<*>?) -> Unit = {
    BackHandler(true, ActionLambda(9) as () -> Unit)
    ServiceUnavailableContent.ServiceUnavailableCard(null, null, null, null, 0L, 0L, ActionLambda(10), ActionLambda(11), androidx.compose.runtime.currentComposer, 0)
}
