package app.wallet.screen

import action.ActionEvent
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.britevo.comics.model.dto.ChapterOrderOrderArr
import com.britevo.comics.model.dto.CoinsDetailModel
import com.britevo.comics.model.dto.CoinsOrderOrderArr
import download.ProviderFunction

/** Empty-state headers of the record lists: coins details, chapter purchases, recharges. */
internal val coinsRecordsHeader = EmptyRecordContent2.FALLBACK_EMPTY
internal val purchaseRecordsHeader = EmptyRecordContent2.CONSUME_EMPTY
internal val rechargeRecordsHeader = EmptyRecordContent2.RECHARGE_EMPTY

/**
 * Adds the list's header item: [emptyContent] animates in while [count] is 0 and out once records
 * arrive.
 */
internal fun LazyListScope.recordListHeader(count: () -> Int, emptyContent: @Composable AnimatedVisibilityScope.() -> Unit) {
    val header = AnimatedLazyItem({ count() == 0 }, emptyContent)
    item(contentType = "recordListHeader") { header.invoke(this) }
}

/** Keys: a record's time with what tells records of the same moment apart. */
internal fun coinsRecordKey(record: Any?): Any =
    (record as CoinsDetailModel).let { "${it.timestamp}_${it.payType}_${it.crease}_${it.coinsNum}_${it.userNowCoins}" }

internal fun purchaseRecordKey(record: Any?): Any =
    (record as ChapterOrderOrderArr).let { "${it.buyTime}_${it.buyBookID}_${it.buyChapter}" }

/** A recharge is keyed by its store order id, or its purchase token when the order is missing. */
internal fun rechargeRecordKey(record: Any?): Any =
    (record as CoinsOrderOrderArr).let { it.orderData?.orderId ?: it.orderToken ?: "${it.productID}_${it.orderData?.purchaseTimeMillis}" }

internal fun coinsRecordContentType(record: Any?): Any = "coinsRecord"

internal fun purchaseRecordContentType(record: Any?): Any = "purchaseRecord"

internal fun rechargeRecordContentType(record: Any?): Any = "rechargeRecord"

/** One coins detail: a credit when crease is "increase", a debit otherwise. */
@Composable
internal fun LazyItemScope.CoinsRecordItem(record: Any?) {
    val model = record as CoinsDetailModel
    RecordWithDivider {
        RewardItem2(
            payType = model.payType ?: "unknown",
            amount = model.coinsNum,
            timestamp = model.timestamp,
            isPositive = model.crease == "increase",
        )
    }
}

/** One chapter purchase; missing fields show as empty or 0. */
@Composable
internal fun LazyItemScope.PurchaseRecordItem(record: Any?) {
    val order = record as ChapterOrderOrderArr
    RecordWithDivider {
        PurchasedChapters(
            title = order.mangaName ?: order.buyBookName ?: "",
            purchasedChaptersIdx = order.buyChapter ?: emptyList(),
            selectedIndex = order.spend ?: 0,
            number = order.nowCoins ?: 0,
            ts = order.buyTime ?: 0,
        )
    }
}

/** One recharge; a missing order shows status -1 (unknown) and time 0. */
@Composable
internal fun LazyItemScope.RechargeRecordItem(record: Any?) {
    val order = record as CoinsOrderOrderArr
    RecordWithDivider {
        RecordRowContent(
            amount = order.product,
            status = order.orderData?.purchaseState ?: -1,
            ts = order.orderData?.purchaseTimeMillis?.toLongOrNull() ?: 0L,
        )
    }
}

/** A plain action row: the event's icon and text; a tap opens its link. */
@Composable
internal fun LazyItemScope.ActionItem(item: Any?) {
    val event = item as ActionEvent
    val onClick = remember(event) { ProviderFunction(event, 14) }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick.invoke() }
            .padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(painterResource(event.iconRes), contentDescription = null, modifier = Modifier.size(24.dp))
        Text(event.description, fontSize = 14.sp)
    }
}

/** The record row with a 1dp divider under it. */
@Composable
private fun RecordWithDivider(row: @Composable () -> Unit) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        row()
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(
                    color = contentColorFor(MaterialTheme.colors.primary).copy(alpha = 0.05f),
                    shape = RectangleShape,
                ),
        )
    }
}
