package app.pelnefen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.actions.ClearClickHandler
import app.dialog.LoadingState
import app.premium.PremiumSheet

/**
 * Dialog body showing the premium sheet, fed by the purchase state of [viewModel].
 */
internal fun DialogBodyRenderer(viewModel: UserVipDialog): @Composable LoadingState.(State<*>) -> Unit = {
    val flowState = viewModel.vipViewModelDelegate.value.uiState.collectAsState()
    LaunchedEffect(Unit, LaunchedEffectTask(2, null))
    PremiumSheet(
        Modifier,
        remember(flowState) { StateReader(0, flowState as MutableState<*>) },
        remember(this) { ClearClickHandler(this, 2) },
        remember(this) { DialogDismissAction(this, 2) },
        remember(this) { DialogDismissAction(this, 3) },
    )
}
