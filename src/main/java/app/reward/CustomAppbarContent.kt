package app.reward

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

class CustomAppbarContent(
    private val onNavigateBack: () -> Unit,
    private val onMoreClick: () -> Unit
) {

    /**
     * The RowScope receiver means this must be called inside a Row. The title sits inside an
     * IconButton, so tapping it navigates back.
     */
    @Composable
    operator fun RowScope.invoke(color: Color) {
        IconButton(onClick = onNavigateBack) {
            AppbarTitle(color)
        }

        IconButton(onClick = onMoreClick) {
            AppbarActions(color)
        }
    }
}
