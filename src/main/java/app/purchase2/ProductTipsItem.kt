/*
 * Renders one highlighted product as a price card topped by a first-recharge tips image, computing
 * the same bonus label and percentage as the list cards. The card compares itself with the shared
 * selection state to show as selected. Its click goes through a NoticeCallback built from that
 * state, the product and onSelect, and this callback is created anew on every composition.
 */
package app.purchase2

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import app.purchase.NoticeCallback
import com.toonink.funcomics.R
import com.mellato.comics.common.model.ProductData

class ProductTipsItem(
    private val selectedState: MutableState<ProductData?>,
    private val product: ProductData,
    private val onSelect: (ProductData) -> Unit,
) {
    @Composable
    fun LazyItemScope.Content() {
        val giftsText = remember(product.giftsNum) {
            if (product.giftsNum > 0) "+${product.giftsNum}" else null
        }
        val percentText = remember(product) {
            if (product.coinsNum != 0 && product.giftsNum != 0) {
                // The percentage is truncated to a whole number: 30 gifts on 90 coins gives about
                // 0.333, so "+33%".
                val rechargeTimes = product.giftsNum.toFloat() / product.coinsNum
                "+${(rechargeTimes * 100).toInt()}%"
            } else null
        }

        // The side padding sits on the Column, so the card inherits it and needs no modifier of
        // its own.
        Column (
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // zIndex(10f) draws the image over the card below it. The offset moves the image down
            // 6dp without changing its layout size, so its bottom overlaps the card's top edge.
            // The image spans 90% of the padded width.
            Image(
                painter = painterResource(R.drawable.ic_first_recharge_tips),
                contentDescription = null,
                modifier = Modifier
                    .zIndex(10f)
                    .fillMaxWidth(0.9f)
                    .offset(y = 6.dp),
                contentScale = ContentScale.FillWidth
            )

            PriceBar.goodsCard(
                coinText = product.coinsNum.toString(),
                selected = selectedState.value == product,
                notFirst = true,
                price = product.prices?: "Unknown",
                tailText = giftsText,
                percentText = percentText,
                onClick = NoticeCallback(selectedState, product, onSelect)
            )
        }
    }
}
