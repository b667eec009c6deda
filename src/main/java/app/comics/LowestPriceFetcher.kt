/*
 * Finds the cheapest special product and caches it on the purchase view model for five minutes.
 * fetch returns owner.selectedProduct when it is set and lastResumeTime is at most 300000 ms old.
 * Otherwise it loads the goods on the IO dispatcher, keeps the lowest-priced special product (null
 * if there is none) and stores the time.
 */
package app.comics

import app.billing.GoodsListFetcher
import com.britevo.comics.model.dto.GoodsModel
import com.britevo.comics.model.dto.Product
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LowestPriceFetcher(private val owner: PurchaseViewModel2) {

    suspend fun fetch(): Product? {
        val now = System.currentTimeMillis()
        val currentValue = owner.selectedProduct
        // 5 分钟内直接返回缓存的最低价商品
        if (currentValue !== null && now - owner.lastResumeTime <= 5 * 60 * 1000) {
            return currentValue
        }
        val repo = owner.purchaseRepo
        val resp = withContext<GoodsModel?>(Dispatchers.IO) { GoodsListFetcher(repo) }
        owner.selectedProduct = resp?.specialProducts?.minByOrNull { it.price }
        owner.lastResumeTime = System.currentTimeMillis()
        return owner.selectedProduct
    }
}
