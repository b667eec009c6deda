/*
 * Supplies lazy list content types by index. Kinds 0, 1 and 2 return null, and every other kind
 * returns "GoodsCard" after casting the item to ProductData, so any other element type fails the
 * cast.
 */
package app.ui

import com.mellato.comics.common.model.ProductData

class ProductContentType(
    val items: List<*>,
    val kind: Int
) : (Int) -> String? {
    override fun invoke(i: Int): String? {
        val product = when (this.kind) {
            0 -> {
                items.get(i)
                null
            }

            1 -> {
                items.get(i)
                null
            }

            2 -> {
                items.get(i)
                null
            }

            else -> {
                items.get(i) as ProductData
                "GoodsCard"
            }
        }
        return product
    }
}
