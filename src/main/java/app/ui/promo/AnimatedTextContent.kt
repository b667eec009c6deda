package app.ui.promo

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

// AnimatedContent 的文本内容：使用主题颜色、16sp 加粗显示当前文本。
val AnimatedTextContent: @Composable AnimatedContentScope.(String) -> Unit = { text ->
    Text(
        text = text,
        color = MaterialTheme.colors.primary,
        fontSize = 16.sp,
        fontWeight = FontWeight.Bold,
        lineHeight = 16.sp,
    )
}
