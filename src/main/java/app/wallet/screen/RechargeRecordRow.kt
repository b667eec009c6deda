/*
 * Draws one recharge record row with an icon, a status label, the record time and a "+amount" on
 * the right. A Long status code is mapped to one of four localized labels. The same code also sets
 * the amount's colour and whether it is struck through.
 */
package app.wallet.screen

import android.text.format.DateUtils
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AlphaColors.alphaColor
import com.toonink.funcomics.R

/**
 * Status codes 0, 1 and 2 have their own labels. Any other code gets the unknown label with the
 * code written into it.
 */
@Composable
fun RecordRowContent(
    amount: Int,
    status: Long,
    ts: Long,
) {
    val context = LocalContext.current
    val onSurface = MaterialTheme.colors.onSurface

    // All four strings are read here, outside remember, because stringResource is composable and
    // remember's calculation block cannot make composable calls.
    val purchaseStateDone = stringResource(R.string.purchase_state_done)
    val purchaseStateCanceled = stringResource(R.string.purchased_state_canceled)
    val purchaseStatePending = stringResource(R.string.purchase_state_pending)
    val purchaseStateUnknown = stringResource(R.string.purchase_state_unknown_s)

    // 0 = done, 1 = canceled, 2 = pending
    val statusText = remember(status) {
        // For example, status 5 gives the unknown label formatted with "5".
        when (status) {
            0L -> purchaseStateDone
            1L -> purchaseStateCanceled
            2L -> purchaseStatePending
            else -> purchaseStateUnknown.format(status.toString())
        }
    }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Surface(
            shape = CircleShape,
            color = alphaColor(0.05f),
            content = rechargeRecordIcon
        )
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            // The bold status label fills the width of the middle column.
            Text(
                statusText,
                modifier = Modifier.fillMaxWidth(),
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = FontFamily.Default,
                color = onSurface
            )

            // Date, time and year of the record
            val formattedTime = remember(ts) {
                // Cached with ts as the key, so it is formatted again only when ts changes. Date,
                // time and year are always shown.
                DateUtils.formatDateTime(
                    context,
                    ts,
                    DateUtils.FORMAT_SHOW_DATE
                            or DateUtils.FORMAT_SHOW_TIME
                            or DateUtils.FORMAT_SHOW_YEAR
                )
            }

            Text(
                formattedTime,
                modifier = Modifier.fillMaxWidth(),
                color = onSurface.copy(alpha = 0.5f),
                fontSize = 12.sp,
            )
        }
        // align(Alignment.Top) overrides the row's vertical centering and pins the amount to the
        // top. Only status 1 is struck through, and only status 0 uses the primary colour. For
        // example, amount 100 with status 2 is shown as a plain, dimmed "+100".
        Text(
            "+$amount",
            modifier = Modifier.align(Alignment.Top),
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = FontFamily.Default,
            textDecoration = if (status == 1L) TextDecoration.LineThrough else TextDecoration.None,
            color = if (status == 0L) MaterialTheme.colors.primary else onSurface.copy(
                alpha = 0.6f
            )
        )
    }
}
