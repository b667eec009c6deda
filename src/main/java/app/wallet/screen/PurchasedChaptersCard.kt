/*
 * Draws one purchase record row with a round icon, a title, the purchased chapter indices in a
 * scrolling marquee, the purchase time and, on the right, a negative amount above a remaining
 * count. The row has a fixed intrinsic height, so the right column can stretch to the full row
 * height and pin its two texts to the top and bottom edges.
 */
package app.wallet.screen

import android.text.format.DateUtils
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AlphaColors.alphaColor
import com.toonink.funcomics.R

/**
 * selectedIndex is shown as the deducted amount with a minus sign, number fills the
 * remaining-count text, and ts is taken by DateUtils as epoch milliseconds.
 */
@Composable
fun PurchasedChapters(
    title: String,
    purchasedChaptersIdx: List<Int>,
    selectedIndex: Int,
    number: Int,
    ts: Long,
) {
    val context = LocalContext.current
    val contentColor = contentColorFor(MaterialTheme.colors.background)
    // Read once per composition and used below as a format string for the remaining count.
    val remained = stringResource(R.string.remained_item_s)
    // Date, time and year of the purchase
    val formattedTime = remember(ts) {
        // The result is cached by remember with ts as its key, so it is formatted again only when
        // ts changes. FORMAT_SHOW_YEAR shows the year even for dates in the current year.
        DateUtils.formatDateTime(
            context,
            ts,
            DateUtils.FORMAT_SHOW_DATE
                    or DateUtils.FORMAT_SHOW_TIME
                    or DateUtils.FORMAT_SHOW_YEAR
        )
    }

    // IntrinsicSize.Max sets the row height to the tallest child's intrinsic height, which gives
    // fillMaxHeight in the right column a bounded height to fill.
    Row(
        modifier = Modifier
            .height(IntrinsicSize.Max)
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon content comes from the shared purchaseRecordIcon, drawn on a circle tinted at
        // 5% alpha.
        Surface(
            shape = CircleShape,
            color = alphaColor(0.05f),
            content = purchaseRecordIcon
        )
        // weight(1f) gives this column all the width left after the icon and the right column, so
        // a long title is ellipsized instead of pushing the amount off screen.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            Text(
                title,
                modifier = Modifier.fillMaxWidth(),
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = FontFamily.Default,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                color = contentColor
            )
            Row(modifier = Modifier.fillMaxWidth()) {
                Text(
                    stringResource(R.string.purchased_chapters),
                    color = contentColor.copy(alpha = 0.6f),
                    fontSize = 12.sp,
                )
                // With prefix and suffix, [3, 4, 7] becomes "[3, 4, 7]" and an empty list becomes
                // "[]". weight(1f) limits the text to the space after the label, so basicMarquee
                // scrolls it when it is wider than that space.
                Text(
                    purchasedChaptersIdx.joinToString(", ", "[", "]"),
                    modifier = Modifier
                        .weight(1f)
                        .basicMarquee(),
                    color = contentColor.copy(alpha = 0.6f),
                    fontSize = 12.sp,
                )
            }
            Text(
                formattedTime,
                modifier = Modifier.fillMaxWidth(),
                color = contentColor.copy(alpha = 0.5f),
                fontSize = 12.sp,
            )
        }

        // SpaceBetween together with fillMaxHeight places the amount at the top and the remaining
        // count at the bottom of the row.
        Column(
            modifier = Modifier.fillMaxHeight(),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.End
        ) {
            // For example, selectedIndex 5 is shown as "-5".
            Text(
                "-$selectedIndex",
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = FontFamily.Default,
                color = contentColor
            )
            // String.format puts number, converted to text, into the placeholder, so 12 appears as
            // "12".
            Text(
                remained.format(number.toString()),
                color = contentColor.copy(alpha = 0.5f),
                fontSize = 12.sp,
            )
        }
    }
}
