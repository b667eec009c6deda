package app.wallet.screen

import com.britevo.comics.model.dto.ChapterOrderOrderArr
import com.britevo.comics.model.dto.CoinsDetailModel
import com.britevo.comics.model.dto.CoinsOrderOrderArr

/**
 * Orders the wallet's record lists newest first: kind 0 chapter orders by buyTime, 1 coin details
 * by timestamp, any other kind coin orders by their purchase time. Entries without a time go last.
 */
class OrderComparator(private val kind: Int) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int = when (kind) {
        0 -> compareValues((b as ChapterOrderOrderArr).buyTime, (a as ChapterOrderOrderArr).buyTime)
        1 -> compareValues((b as CoinsDetailModel).timestamp, (a as CoinsDetailModel).timestamp)
        // purchaseTimeMillis arrives as text; one that is not a number counts as missing.
        else -> compareValues(
            (b as CoinsOrderOrderArr).orderData?.purchaseTimeMillis?.toLongOrNull(),
            (a as CoinsOrderOrderArr).orderData?.purchaseTimeMillis?.toLongOrNull()
        )
    }
}
