/*
 * Supplies lazy-list item content that places an empty transparent Surface with 20dp horizontal
 * padding.
 */
package app.premium

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * The LazyItemScope receiver lets this lambda be passed straight as item content; it draws nothing
 * visible.
 */
internal val SurfaceItemContent: @Composable LazyItemScope.() -> Unit = {
    Surface(
        modifier = Modifier.padding(horizontal = 20.dp), // 水平内边距
        color = Color.Transparent
    ) {
    }
}
