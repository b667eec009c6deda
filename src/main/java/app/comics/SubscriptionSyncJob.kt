/*
 * Unlike the product job, this never returns early. The "subs" details query runs even when every
 * subscription was filtered out. The matched pairs are always emitted to the flow manager, even
 * when the list is empty.
 */
package app.comics

import app.billing.ProductDetailsQuery
import com.britevo.comics.model.dto.Subscription
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 订阅信息加载逻辑：排除永久金币商品后查询订阅商品详情，
 * 与本地订阅列表按商品 ID 匹配，然后写回 BillingFlow。
 */
internal class SubscriptionSyncJob(
    private val subscriptions: List<Subscription>,
    private val repository: InAppViewModel
) {
    suspend operator fun invoke() {
        val subscriptionList = subscriptions.filter {
            it.productId != "coins_permanent"
        }
        val productIds = subscriptionList.map { it.productId }
        val subscribedProducts = withContext(Dispatchers.IO) {
            ProductDetailsQuery(productIds, "subs", repository.billingRepo)()
        }
        // The loop follows the query result, so a local subscription without returned details is
        // left out. The first subscription with a matching id is the one paired.
        val itemPairs = subscribedProducts.mapNotNull { productDetails ->
            val subscription = subscriptionList
                .firstOrNull { it.productId == productDetails.productId }
            subscription?.let { productDetails to it }
        }
        // The pairs are copied into an ArrayList before being wrapped in WithItemsAction.
        repository.flowManager.transformAndEmit(WithItemsAction(ArrayList(itemPairs), null) as suspend (Any?) -> Any?)
    }
}
