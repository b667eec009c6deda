/*
 * The stored view model and the current composer are passed to one of three wallet screen
 * functions.
 */
package app.wallet.screen

import androidx.compose.runtime.Composer
import app.wallet.screen.ChangedFlags.updateChangedFlags
import app.comics.PurchaseViewModel

// Re-runs the wallet screen part selected by type when its scope recomposes
class WalletComposableLambda(
    private val walletViewModel: PurchaseViewModel,
    private val changed: Int,
    private val type: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        when (type) {
            // Type 1 shows chapter orders, 0 shows the coins list, and any other value shows coin
            // orders. Each call sets the lowest bit of changed before updateChangedFlags.
            1 -> {showChapterOrders(walletViewModel, p1, updateChangedFlags(changed or 1))}
            0 -> {showCoinsList(walletViewModel, p1, updateChangedFlags(changed or 1))}
            else -> {showCoinsOrders(walletViewModel, p1, updateChangedFlags(changed or 1))}
         }
    }

}
