/*
 * Every step runs in sequence inside one suspend call. If the goods list is null or contains no
 * product ids, it returns early and emits nothing. One "inapp" details query covers both new and
 * special products.
 */
package app.comics

import app.billing.GoodsListFetcher
import app.billing.ProductDetailsQuery
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 商品加载逻辑：拉取商品清单，查询新品与特惠商品的内购详情并按商品 ID 匹配，
 * 写回 [PurchaseViewModel2.productStateLazy] 的值。
 */
internal class ProductLoadJob(private val owner: PurchaseViewModel2) {

    suspend operator fun invoke() {
        val productBack = withContext(Dispatchers.IO) { GoodsListFetcher(owner.purchaseRepo) }
            ?: return

        val packs = productBack.newProducts
        val specialPacks = productBack.specialProducts

        val newPacks = packs.map { it.productId }
        val specialIds = specialPacks.map { it.productId }
        // Special ids come before new ids in the single query.
        val productIds = specialIds + newPacks
        if (productIds.isEmpty()) return

        val subscribedProducts = withContext(Dispatchers.IO) {
            ProductDetailsQuery(productIds, "inapp", owner.billingRepo)()
        }

        // A pack with no matching detail is dropped. Each map is keyed by the detail object, so
        // two packs sharing a product id collapse into one entry, and the last pack wins.
        val existingPacks = packs.mapNotNull { pack ->
            subscribedProducts.firstOrNull { detail -> detail.productId == pack.productId }
                ?.let { it to pack }
        }.toMap()

        // Same matching as for new packs. The two maps are later merged through MergeMapsAction
        // into the product state flow.
        val existingSpecials = specialPacks.mapNotNull { pack ->
            subscribedProducts.firstOrNull { detail -> detail.productId == pack.productId }
                ?.let { it to pack }
        }.toMap()

        (owner.productStateLazy.value as app.userdata.ValueStateFlow).transformAndEmit(MergeMapsAction(existingPacks, existingSpecials, null) as suspend (Any?) -> Any?)
    }
}
