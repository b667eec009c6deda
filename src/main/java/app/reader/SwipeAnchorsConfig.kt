package app.reader

import app.reader.DrawerAnchor as DrawerPosition
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.DraggableAnchorsConfig

@OptIn(ExperimentalFoundationApi::class)
class SwipeAnchorsConfig(private val closedOffset: Float) : (DraggableAnchorsConfig<DrawerPosition>) -> Unit {

    /**
     * OPEN sits at offset 0, and CLOSED sits closedOffset away along the drag axis.
     */
    override fun invoke(angle: DraggableAnchorsConfig<DrawerPosition>) {
        with(angle) {
            // Mở (Open) khi ở vị trí 0f
            DrawerPosition.OPEN at 0f

            // Đóng (Close) khi kéo hết kích thước của Drawer

            DrawerPosition.CLOSED at closedOffset
        }
    }
}
