package app.pelnefen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.boot.ComicNavigator
import app.dialog.LoadingState
import app.premium.PremiumSheet

/**
 * Dialog body showing the premium sheet, fed by the purchase state of [viewModel].
 */
internal fun DialogBodyRenderer(viewModel: UserVipDialog): @Composable LoadingState.(State<*>?) -> Unit = {
    val flowState = (viewModel.vipViewModelDelegate as Lazy<app.comics.InAppViewModel>).value.flowManager.state.collectAsState()
    LaunchedEffect(Unit, HomeVipViewLogger(2, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
    PremiumSheet(
        Modifier,
        remember(flowState) { StateReader(0, flowState as MutableState<*>) as () -> List<Any> },
        remember(this) { { comic: Any -> hide(); ComicNavigator.openDetail((comic as com.mellato.comics.common.model.ComicData).mangaId) } },
        remember(this) { DialogDismissAction(this, 2) },
        remember(this) { DialogDismissAction(this, 3) },
    )
}
