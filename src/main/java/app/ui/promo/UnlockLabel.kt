/*
 * Builds AnimatedContent content for an unlock counter: the two counts are captured when the
 * lambda is built, while the loading flag arrives as the animated state.
 */
package app.ui.promo

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp

// 展示免费解锁次数标签：
// - 加载中且次数未用完时显示 LOADING
// - 无限次显示 FREE UNLOCK
// - 普通情况展示 剩余/总数
fun UnlockLabel(maxUnlock: Int, currentUnlock: Int): @Composable AnimatedContentScope.(Boolean) -> Unit = { isLoading ->
    val text = if (isLoading && maxUnlock != currentUnlock) {
        "LOADING"
    } else if (maxUnlock == Int.MAX_VALUE) {
        "FREE UNLOCK"
    } else {
        // Clamped so overuse never shows a negative count; e.g. maxUnlock 3 and currentUnlock 5
        // give FREE UNLOCK(0/3). Equal counts skip the loading text.
        val remaining = (maxUnlock - currentUnlock).coerceAtLeast(0)
        "FREE UNLOCK($remaining/$maxUnlock)"
    }
    Text(
        text = text,
        color = Color(0xFFABABAB),
        fontSize = 14.sp,
        lineHeight = 14.sp
    )
}
