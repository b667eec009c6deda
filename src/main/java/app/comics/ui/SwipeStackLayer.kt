package app.comics.ui

import androidx.compose.foundation.pager.PagerState
import androidx.compose.ui.graphics.GraphicsLayerScope
import kotlin.math.absoluteValue

/** Layer for one carousel page: pages moving away from the current one shrink and fade. */
fun swipeStackLayer(page: Int, pagerState: PagerState): GraphicsLayerScope.() -> Unit = {
    val offset = ((pagerState.currentPage - page) + pagerState.currentPageOffsetFraction).absoluteValue.coerceIn(0f, 1f)
    val scale = 1f - 0.15f * offset
    scaleX = scale
    scaleY = scale
    alpha = 1f - 0.5f * offset
}
