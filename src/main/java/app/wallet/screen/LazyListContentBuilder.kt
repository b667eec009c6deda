/*
 * Fills a lazy list from one shared list by acting as a function on a LazyListScope, with the
 * integer type choosing the kind of row. Types 0, 1 and 2 each pass a size lambda and a header to
 * recordListHeader, then emit every element with its own key and content type functions. Any other
 * type emits the elements as plain action items with no keys.
 */
package app.wallet.screen

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items

class LazyListContentBuilder(
    private val coinPurchaseList: List<*>,
    private val type: Int
) : Function1<LazyListScope, Unit> {
    override fun invoke(p1: LazyListScope) {
        when (type) {
            0 -> {
                // The size goes in as a lambda, so recordListHeader reads it only when it calls
                // it, not here.
                p1.recordListHeader({ coinPurchaseList.size }, coinsRecordsHeader)
                // Keys keep each item's state with its record when the list changes, and content
                // types let the list reuse compositions between items of the same kind.
                p1.items(
                    coinPurchaseList,
                    key = { coinsRecordKey(it) },
                    contentType = { coinsRecordContentType(it) }
                ) {
                    CoinsRecordItem(it)
                }
            }
            1 -> {
                p1.recordListHeader({ coinPurchaseList.size }, purchaseRecordsHeader)
                p1.items(
                    coinPurchaseList,
                    key = { purchaseRecordKey(it) },
                    contentType = { purchaseRecordContentType(it) }
                ) {
                    PurchaseRecordItem(it)
                }
            }
            2 -> {
                p1.recordListHeader({ coinPurchaseList.size }, rechargeRecordsHeader)
                p1.items(
                    coinPurchaseList,
                    key = { rechargeRecordKey(it) },
                    contentType = { rechargeRecordContentType(it) }
                ) {
                    RechargeRecordItem(it)
                }
            }
            else -> {
                // Row of actions, no keys
                p1.items(coinPurchaseList) {
                    ActionItem(it)
                }
            }
        }
    }
}
