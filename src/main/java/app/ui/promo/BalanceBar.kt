/*
 * Draws a tappable pill-shaped row with a grey label, a gem icon and an animated balance value.
 * The value is passed to AnimatedContent as a string, so both a loading-to-number change and a
 * change between two numbers play the scrollStateUpdate transition.
 */
package app.ui.promo

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.lambda.scrollStateUpdate
import com.toonink.funcomics.R

// 中文注释：
// 余额区域：“My balance:” 文案 + 宝石图标 + 以动画切换的余额（加载中时显示加载文案）。
// 注意：传入的 modifier 作用在余额动画内容上，而不是整行。
@Composable
fun showBalance(
    modifier: Modifier,
    isLoading: Boolean,
    balance: Int,
    onClick: () -> Unit,
) {
    // While loading, the balance is ignored; e.g. isLoading true with balance 120 shows the
    // loading string, and 120 appears only once isLoading turns false.
    val displayValue = if (isLoading) {
        stringResource(R.string.loading)
    } else {
        balance.toString()
    }

    // Clipping before clickable keeps the click ripple inside the circle; the row's modifier is
    // fixed, and the caller's modifier reaches only the animated value.
    Row(
        modifier = Modifier
            .clip(CircleShape)
            .clickable { onClick() }
            .padding(vertical = 6.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = "My balance:",
            color = Color(0xFFABABAB),
            fontSize = 12.sp,
            lineHeight = 12.sp
        )
        Icon(
            painter = painterResource(R.drawable.ic_gems_funcomic),
            contentDescription = "",
            modifier = Modifier.size(24.dp),
            tint = Color.Unspecified
        )

        // The empty label only affects how this transition is named in tooling.
        AnimatedContent(
            targetState = displayValue,
            modifier = modifier,
            transitionSpec = scrollStateUpdate,
            label = "",
            content = AnimatedTextContent
        )
    }
}
