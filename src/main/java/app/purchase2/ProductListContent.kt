/*
 * Lays out the purchase screen as a lazy column whose items come from HomeLazyBuilder. The builder
 * is fed the selection, balance and product-list states together with the recharge, back and
 * select callbacks.
 */
package app.purchase2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp
import actions.ComposeHelpers
import com.mellato.comics.common.model.ProductData
import app.home.HomeLazyBuilder

class ProductListContent(
    private val selectedState: MutableState<ProductData?>,
    private val balanceState: State<Int>,
    private val productsState: State<List<ProductData>>,
    private val onRecharge: () -> Unit,
    private val onBack: () -> Unit,
    private val onSelect: (ProductData) -> Unit,
) {
    @Composable
    fun Content(padding: PaddingValues) {
        // The list is given this adjusted padding instead of the raw padding passed in.
        val finalPadding = ComposeHelpers.adjustedPadding(
            padding,
            top = { 0.dp },
            bottom = { 0.dp },
        )
        // The builder is keyed only on the callbacks. The State holders are captured but are not
        // keys, and Content never reads their values, so balance or product changes do not rebuild
        // the builder.
        val content = remember(onRecharge, onBack, onSelect) {
            HomeLazyBuilder(
                selectedState,
                balanceState,
                productsState,
                onRecharge,
                onBack,
                onSelect
            )
        }
        LazyColumn(
            contentPadding = finalPadding,
            verticalArrangement = Arrangement.spacedBy(16.dp),
            content = content
        )
    }
}
