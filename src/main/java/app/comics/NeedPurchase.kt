/*
 * Purchase state naming the chapter to buy and an optional message.
 */
package app.comics

import com.britevo.comics.model.po.ChapterPo

data class NeedPurchase(
    val buyingChapter: ChapterPo,
    val message: String?
) : PurchaseState2()
