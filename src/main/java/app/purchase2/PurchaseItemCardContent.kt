/*
 * Holds every setting of one purchase card in a single object. Its invoke draws the card by
 * passing all fields, in declaration order, to PriceBar.goodsCard.
 */
package app.purchase2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class PurchaseItemCardContent(
    val modifier: Modifier,
    val title: String,
    val enabled:Boolean,
    val selected:Boolean,
    val localPrice:String,
    val discountText:String,
    val bonusText:String,
    val highlighted:Boolean,
    val onClick: () -> Unit)
{
    @Composable
    operator fun invoke() {
        PriceBar.goodsCard(modifier, title, enabled, selected, localPrice, discountText, bonusText, highlighted,onClick)
    }
}
