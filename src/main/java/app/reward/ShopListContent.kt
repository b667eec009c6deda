package app.reward

import androidx.compose.runtime.Composer
import app.compose.runComposable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.unit.dp
import app.dialog.LoadingState

/**
 * Body of the shop screen. Every constructor argument is forwarded in the same order to
 * RewardListContent (its mode 0 constructor), so both parameter lists must change together.
 */
internal class ShopListContent(
    private val onBuyGems: () -> Unit,
    private val onTopUp: () -> Unit,
    private val onGetNow: () -> Unit,
    private val onClaim: () -> Unit,
    private val balanceState: androidx.compose.runtime.State<Int>,
    private val onRestore: () -> Unit,
    private val onClose: () -> Unit,
    private val onRetry: () -> Unit,
    private val productsFlow: LoadingState,
    private val onError: () -> Unit
) : @Composable (PaddingValues) -> Unit {
    /** Function3.invoke: the Compose compiler leaves it out of a class of a composable type. */
    fun invoke(p1: Any?, composer: Any?, changed: Any?): Any? = (composer as Composer).runComposable { invoke(p1 as PaddingValues) }

    @Composable
    override fun invoke(it: PaddingValues) {
        // Content padding is fixed at 16 dp on the sides and bottom and 75 dp on top. The
        // PaddingValues argument is not used for it.
        LazyColumn(
            modifier = androidx.compose.ui.Modifier.fillMaxSize().statusBarsPadding(),
            contentPadding = PaddingValues(
                start = 16.dp,
                top = 75.dp,
                end = 16.dp,
                bottom = 16.dp,
            ),
            content = RewardListContent(
                onBuyGems,
                onTopUp,
                onGetNow,
                onClaim,
                balanceState,
                onRestore,
                onClose,
                onRetry,
                productsFlow,
                onError
            )
        )
    }
}
