package app.purchase2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The goods cards of PriceBar.kt, called as PriceBar.goodsCard. */
object PriceBar {
    @Composable
    fun goodsCard(
        modifier: Modifier = Modifier, title: String, enabled: Boolean, selected: Boolean = false, localPrice: String,
        discountText: String?, bonusText: String?, highlighted: Boolean = false, onClick: () -> Unit,
    ) = app.purchase2.goodsCard(modifier, title, enabled, selected, localPrice, discountText, bonusText, highlighted, onClick)

    /** A coin product card: coinText as title, tailText beside it, percentText in the badge, showBest for the hot tip. */
    @Composable
    @JvmName("coinGoodsCard")
    fun goodsCard(
        modifier: Modifier = Modifier, coinText: String, selected: Boolean, notFirst: Boolean = false, price: String,
        tailText: String?, percentText: String?, showBest: Boolean = false, onClick: () -> Any?,
    ) = app.purchase2.goodsCard(modifier, coinText, true, selected, price, tailText, percentText, showBest) { onClick() }
}
