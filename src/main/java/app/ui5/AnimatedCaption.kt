package app.ui5

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AlphaColors

/** 设置项的副标题文本，放在 AnimatedVisibility 中显示。 */
class AnimatedCaption(
    val caption: String,
) {
    /**
     * Caption is dimmed to 60% alpha at 12sp, with 8dp top padding to separate it from the title
     * above.
     */
    @Composable
    operator fun invoke(
        scope: AnimatedVisibilityScope,
    ) {
        Text(
            text = caption,
            modifier = Modifier.padding(top = 8.dp).fillMaxWidth(),
            color = AlphaColors.alphaColor(0.6f),
            fontSize = 12.sp,
        )
    }
}
