/*
 * Renders one wallet transaction row with a circular icon, a title taken from the pay type, a
 * formatted date and time, and a signed amount. Labels are resolved before the remember block
 * because stringResource is composable and cannot run inside it. The title and the time string are
 * cached per payType and per timestamp, so recomposition reuses them.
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.toonink.funcomics.R
import app.theme.AlphaColors.withAlpha as alphaContainerColor

@Composable
internal fun RewardItem2(
    payType: String,
    amount: Int,
    timestamp: Long,
    isPositive: Boolean
) {
    val colors = MaterialTheme.colors
    val onSurface = colors.onSurface
    val context = LocalContext.current
    val unlockChapter = stringResource(R.string.unlock_chapter)
    val taskReward = stringResource(R.string.task_reward)
    val topUp = stringResource(R.string.top_up)
    val clockInReward = stringResource(R.string.clock_in_reward)
    val inviteReward = stringResource(R.string.invite_reward)

    // Known pay types get a localized label; any other type is shown as is.
    val title = remember(payType) {
        when (payType) {
            "buyChapter" -> unlockChapter
            "tasks" -> taskReward
            "buyCoins" -> topUp
            "clockIn" -> clockInReward
            "invite" -> inviteReward
            else -> payType
        }
    }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // The icon content, RewardItemIcon, is drawn on a circle tinted at 0.05 alpha.
        Surface(
            shape = CircleShape,
            color = alphaContainerColor(0.05f),
            content = RewardItemIcon
        )
        // Weight 1 lets the title and time fill the space left after the icon and amount, which
        // pushes the amount to the end of the row.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            Text(
                text = title,
                modifier = Modifier.fillMaxWidth(),
                color = onSurface,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = FontFamily.Default
            )
            // The timestamp is in epoch milliseconds. The flags yield the date, year and time,
            // formatted by the context's locale and time settings, and the string is recomputed
            // only when the timestamp changes.
            val timeText = remember(timestamp) {
                DateUtils.formatDateTime(
                    context,
                    timestamp,
                    DateUtils.FORMAT_SHOW_TIME or DateUtils.FORMAT_SHOW_YEAR or DateUtils.FORMAT_SHOW_DATE
                )
            }
            Text(
                text = timeText,
                modifier = Modifier.fillMaxWidth(),
                color = onSurface.copy(alpha = 0.5f),
                fontSize = 12.sp
            )
        }
        // The sign comes only from isPositive, and amount is printed as is, so 30 with isPositive
        // false shows -30. The amount aligns to the top of the row rather than centering like the
        // rest.
        Text(
            text = if (isPositive) "+$amount" else "-$amount",
            modifier = Modifier.align(Alignment.Top),
            color = if (isPositive) colors.primary else Color(0xFF009700).copy(alpha = 0.6f),
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = FontFamily.Default
        )
    }
}
