/*
 * Wraps one lazy-list item in an animation that expands and fades it in or shrinks and fades it
 * out, driven by a visibility lambda, and follows it with a fixed 1dp gap.
 */
package app.home2

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * isVisible is read each time this item recomposes, so a change in the state it reads starts the
 * enter or exit transition, and content runs inside the AnimatedVisibilityScope.
 */
@Composable
private fun LazyItemScope.AnimatedComicItem(
    isVisible: () -> Boolean,
    content: @Composable AnimatedVisibilityScope.() -> Unit,
) {
    // 添加动画效果
    AnimatedVisibility(
        visible = isVisible(),
        enter = expandVertically() + fadeIn(),
        exit = shrinkVertically() + fadeOut(),
        content = content,
    )

    // This spacer sits outside AnimatedVisibility, so the 1dp gap stays in the layout even while
    // the content is hidden.
    Spacer(Modifier.height(1.dp))
}
