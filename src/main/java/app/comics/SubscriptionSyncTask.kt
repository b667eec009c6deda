/*
 * Fetches subscriptions on the IO dispatcher. If the result is non-null, it runs the
 * permanent-coins check and the subscription sync concurrently in the given scope and returns once
 * both finish.
 */
package app.comics

import app.billing.SubscribesFetcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext

/**
 * 订阅同步任务：拉取订阅列表后并行执行永久金币检查与订阅同步。
 */
class SubscriptionSyncTask(private val viewModel: InAppViewModel) {
    suspend operator fun invoke(flowScope: CoroutineScope) {
        val subscriptions = withContext(Dispatchers.IO) {
            SubscribesFetcher(viewModel.purchaseRepo).invoke()
        } ?: return
        // awaitAll throws if either job fails.
        listOf(
            flowScope.async { SubscriptionPurchaseCheck(subscriptions, viewModel).invoke() },
            flowScope.async { SubscriptionSyncJob(subscriptions, viewModel).invoke() }
        ).awaitAll()
    }
}
