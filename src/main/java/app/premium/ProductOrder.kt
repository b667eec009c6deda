package app.premium

import com.mellato.comics.common.model.ProductData

/** Display order of the coin products: fewest coins first. */
class ProductOrder : Comparator<ProductData> {
    override fun compare(a: ProductData, b: ProductData): Int = compareValues(a.coinsNum, b.coinsNum)
}
