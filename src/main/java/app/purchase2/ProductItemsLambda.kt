/*
 * Renders the product at a given index as a price card in a lazy list, with bonus texts derived
 * from its coin and gift counts. Selection is shared through the MutableState: the card shows as
 * selected when it equals that state's value, and each click goes to a callback object built from
 * the state, the product and onSelect.
 */
package app.purchase2

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.mellato.comics.common.model.ProductData
import app.purchase.NoticeCallback as ProductClickAction

class ProductItemsLambda(
    private val products: List<ProductData>,
    private val selectedState: MutableState<ProductData?>,
    private val onSelect: (ProductData) -> Unit
) {

    @Composable
    fun LazyItemScope.Content(index: Int) {
        // index must lie in 0 until products.size, or this lookup throws.
        val product = products[index]

        val giftsText = remember(product.giftsNum) {
            if (product.giftsNum > 0) "+${product.giftsNum}" else null
        }
        val percentText = remember(product) {
            if (product.coinsNum != 0 && product.giftsNum != 0) {
                // The percentage is truncated to a whole number: 50 gifts on 200 coins gives 0.25,
                // so "+25%", and 1 gift on 3 coins gives "+33%".
                val rechargeTimes = product.giftsNum.toFloat() / product.coinsNum
                "+${(rechargeTimes * 100).toInt()}%"
            } else null
        }

        // Only the item at index 0 gets the best badge, and the 16dp side padding is set here
        // rather than by the caller.
        PriceBar.goodsCard(
            modifier = Modifier.padding(horizontal = 16.dp),
            coinText = product.coinsNum.toString(),
            selected = selectedState.value == product,
            price = product.prices ?: "Unknown",
            tailText = giftsText,
            percentText = percentText,
            showBest = index == 0,
            onClick = ProductClickAction(selectedState, product, onSelect)
        )
    }
}
