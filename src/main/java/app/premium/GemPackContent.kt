/*
 * Renders a centered vertical stack for a gem pack: a white headline, an 84dp gem image, an
 * optional faded caption and a scrolling detail line. Children sit 8dp apart inside 16dp padding.
 * When caption is null its Text is skipped entirely, so the column holds three children instead of
 * four.
 */
package app.premium

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.toonink.funcomics.R

/**
 * The opt-in is needed because basicMarquee on the detail text is an experimental foundation API;
 * callers pass caption as null to drop that row.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun GemPackContent(
    headline: String,
    caption: String?, // 可空性
    detail: String,
) {
    // The caption uses minLines and maxLines of 3, so it always takes three 12sp lines (36sp) and
    // cards with short and long captions keep one height. The detail text is padded, then drawn
    // 2dp higher without changing its layout slot, then scrolled by a marquee that repeats
    // Integer.MAX_VALUE times and moves only when the text is wider than the space left.
    Column(
        modifier = Modifier
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp), // 统一间距
        horizontalAlignment = Alignment.CenterHorizontally // 居中对齐
    ) {
        // 标题
        Text(
            text = headline,
            color = Color.White, // 亮色
            fontSize = 16.sp,
            textAlign = TextAlign.Center,
            lineHeight = 18.sp
        )

        // 宝石图片
        Image(
            painter = painterResource(id = R.drawable.ic_premium_gems),
            contentDescription = null,
            modifier = Modifier.size(84.dp) // 调整图片大小
        )

        // 辅标题
        caption?.let { captionText -> // 安全调用
            Text(
                text = captionText,
                color = Color.White.copy(alpha = 0.6f),
                fontSize = 10.sp,
                letterSpacing = 0.sp,
                textAlign = TextAlign.Center,
                lineHeight = 12.sp,
                maxLines = 3,
                minLines = 3
            )
        }

        // 详细描述
        Text(
            text = detail,
            modifier = Modifier
                .padding(horizontal = 8.dp) // 左右留点空间
                .offset(y = -2.dp)
                .basicMarquee(iterations = Integer.MAX_VALUE),
            color = Color(0xFFC0B8FF),
            fontSize = 14.sp,
            fontWeight = FontWeight.W400,
            textAlign = TextAlign.Center,
            lineHeight = 14.sp
        )
    }
}
