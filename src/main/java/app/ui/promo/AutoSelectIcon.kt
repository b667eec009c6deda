/*
 * Supplies AnimatedContent with a 24dp icon for a boolean selection state, choosing one of two
 * drawables, with no tint so the drawable keeps its own colours.
 */
package app.ui.promo

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.toonink.funcomics.R

// 根据选中状态在“已选中 / 未选中”两个图标之间切换。
val AutoSelectIcon: @Composable AnimatedContentScope.(Boolean) -> Unit = { isSelected ->
    val icon = if (isSelected) {
        // AnimatedContent calls this lambda for both the outgoing and the incoming state, so
        // during a switch each side resolves its own drawable.
        painterResource(R.drawable.ic_selected_auto)
    } else {
        painterResource(R.drawable.ic_unselect_auto)
    }
    Icon(
        painter = icon,
        contentDescription = "",
        modifier = Modifier.size(24.dp),
        tint = Color.Unspecified,
    )
}
