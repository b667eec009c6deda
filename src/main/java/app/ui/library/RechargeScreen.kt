package app.ui.library

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalLifecycleOwner
import app.comics.PurchaseViewModel2
import app.comics.UserViewModel
import app.compose.ComposeStateReader
import app.init.CallbackDispatcher
import app.userdata.ValueStateFlow
import org.koin.compose.koinInject

/**
 * The recharge page (route /pages/recharge, SwitchableComposable index 6): ItemListScreen fed from
 * the purchase view model, which follows the page's lifecycle (billing connects on create, then the
 * goods load): the user's balance, the goods the store has details for, and the chosen one's purchase.
 */
@Composable
@Suppress("UNCHECKED_CAST")
fun RechargeScreen(purchaseVM: PurchaseViewModel2 = koinInject(), userVM: UserViewModel = koinInject()) {
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    DisposableEffect(lifecycle, purchaseVM) {
        lifecycle.addObserver(purchaseVM)
        onDispose { lifecycle.removeObserver(purchaseVM) }
    }
    val user = userVM.getStateFlow().collectAsState() as MutableState<Any?>
    val goods = (purchaseVM.productStateLazy.value as ValueStateFlow).collectAsState() as MutableState<Any?>
    LibraryScreens.ItemListScreen(
        remember(user) { ComposeStateReader(28, user) }, remember(user) { ComposeStateReader(-1, user) },
        remember(goods) { ComposeStateReader(27, goods) }, remember(purchaseVM, goods) { CallbackDispatcher(12, purchaseVM, goods) },
        null, null, null, null, currentComposer, 0, 0xF0
    )
}
