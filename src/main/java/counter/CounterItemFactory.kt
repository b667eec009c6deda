/*
 * Draws the user's coin count in a padded row, and ties two purchase view models to a lifecycle
 * owner while the counter is in composition. The second overload takes the composer and changed
 * flags and runs the first one inside runComposable.
 */
package counter

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LifecycleOwner
import app.comics.InAppViewModel
import app.comics.PurchaseViewModel2
import app.comics.UserViewModel
import app.compose.runComposable
import com.britevo.comics.viewmodel.UserState
import com.toonink.funcomics.R

object CounterItemFactory {
    /**
     * The user's coin counter. While it is shown, both purchase view models follow the owner's
     * lifecycle (they refresh products and the balance on resume); they stop when it leaves.
     */
    @Composable
    fun CounterItem(purchaseVM: PurchaseViewModel2, inAppVM: InAppViewModel, userVM: UserViewModel, owner: LifecycleOwner) {
        // Keyed on the owner and both view models: when any of them changes, onDispose removes the
        // old observers before new ones are added, so a view model is not left observing an old
        // lifecycle.
        DisposableEffect(owner, purchaseVM, inAppVM) {
            // A lifecycle already past its initial state replays the missed events to a newly
            // added observer, so on an already resumed screen the view models get their resume
            // callback at once.
            owner.lifecycle.addObserver(purchaseVM)
            owner.lifecycle.addObserver(inAppVM)
            onDispose {
                owner.lifecycle.removeObserver(purchaseVM)
                owner.lifecycle.removeObserver(inAppVM)
            }
        }
        // Reading state.value here recomposes the row each time userState emits.
        val state = userVM.userState.collectAsState()
        // A state that is not a UserState, or has no userInfo or coins, shows 0.
        val coins = (state.value as? UserState)?.userInfo?.coins ?: 0
        Row(modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(stringResource(R.string.coins_d, coins))
        }
    }

    /** The (arguments..., composer, changed) form that restarts call. */
    @JvmName("CounterItemRestart")
    fun CounterItem(purchaseVM: PurchaseViewModel2, inAppVM: InAppViewModel, userVM: UserViewModel, owner: LifecycleOwner, composer: Composer, changed: Int) =
        composer.runComposable { CounterItem(purchaseVM, inAppVM, userVM, owner) }
}
